/*
 * Contract for a named, possibly nullable structure with indexed children, each having a name,
 * annotations, a nested descriptor and a flag.
 */
package app.kind;

import ce.l_2;

import java.util.List;

public interface Descriptor {
    String getName();

    boolean isNullable();

    int indexOfName(String nameOrIndex);

    int getSize();

    String getNameAt(int index);

    List getAnnotationsAt(int index);

    List getAnnotations();

    l_2 getKind();

    Descriptor getNestedAt(int index);

    boolean hasFlag(int index);

    boolean isInline();
}
