// Stand-in for Forge's Event: result and cancellation.
package net.minecraftforge.eventbus.api;

public class Event {
    private Result result = Result.DEFAULT;
    private boolean canceled;

    public void setResult(Result result) { this.result = result; }
    /**
     * Any event may be cancelled here; Forge throws for events not marked cancelable.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    public boolean isCanceled() { return canceled; }

    public enum Result { DENY, DEFAULT, ALLOW }
}
