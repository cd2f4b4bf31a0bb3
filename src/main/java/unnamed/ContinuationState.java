/*
 * Marks a state complete only when every child already is; callers add children to the public
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A coroutine's completion: it completes only once all of its children have.
 */
public class ContinuationState {
    public final List<ContinuationState> children = new ArrayList<>();
    private boolean complete;

    /**
     * Returns the final state, proposed, or COMPLETING_MARKER while a child is still incomplete.
     */
    public Object completeWith(final Object proposed) {
        // Example: with one incomplete child the marker comes back and this state stays
        // incomplete; with no children it completes at once.
        for (final ContinuationState child : children) {
            if (!child.complete) {
                return CoroutineResultHelpers.COMPLETING_MARKER;
            }
        }
        complete = true;
        return proposed;
    }
}
