// Stand-in for DataFixerUpper: a data-fixer type; the host attaches none.
package com.mojang.datafixers.types;

public interface Type<A> {
}
