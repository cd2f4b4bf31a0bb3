/*
 * Its constructor accepts a list of ListSource values and keeps no state.
 */
package unnamed;

import java.util.List;

/**
 * A transform from sources of I to O.
 */
public abstract class AbstractTransform<I, O> {
    public AbstractTransform(final List<? extends ListSource<I>> sources) {
    }
}
