/*
 * Immutable one-element list holding the shared stop id navigation argument.
 */
package app.transit4;

import app.transit3.Alignments;

import java.util.Collections;
import java.util.List;

public abstract class StopIdParams extends Alignments {
    public static final List params =
            Collections.singletonList(TransitKeys.stopIdParam);
}
