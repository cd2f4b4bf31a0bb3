/*
 * Its message is the context's string form; String.valueOf turns a null context into the text
 * "null".
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Tags an exception, as suppressed, with the coroutine context it happened in.
 */
public final class CoroutineNameMarker extends Throwable {
    public CoroutineNameMarker(final CoroutineContext context) {
        super(String.valueOf(context));
    }
}
