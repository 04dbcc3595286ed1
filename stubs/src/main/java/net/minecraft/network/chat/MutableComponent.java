// Stand-in for Minecraft's MutableComponent: a literal, or a key formatted from the language file.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        // A malformed format throws here, whereas Minecraft falls back to the unformatted text.
        return String.format(Language.get(text), shown);
    }

    @Override public String toString() { return getString(); }
}
