// Stand-in for DataFixerUpper's Type: only a type (mods pass null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
