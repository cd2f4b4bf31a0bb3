package unnamed;

/**
 * Tags an exception, as suppressed, with the coroutine context it happened in.
 */
public final class CoroutineNameMarker extends Throwable {
    public CoroutineNameMarker(final ut context) {
        super(String.valueOf(context));
    }
}
