/*
 * A static mutable list of kotlinx CoroutineExceptionHandler objects, shared by the whole process.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.ArrayList;
import java.util.List;

public final class CoroutineExceptionHandlers {
    /** The registered handlers, in the order they were added. */
    public static final List<CoroutineExceptionHandler> handlers = new ArrayList<>();
}
