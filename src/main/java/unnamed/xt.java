package unnamed;

/**
 * Handles a coroutine's uncaught exception.
 */
public interface xt {
    void handleException(ut context, Throwable exception);
}
