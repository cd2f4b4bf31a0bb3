/*
 * AdErrorFactory.createFailure builds the failed form passed to resumeWith.
 */
package unnamed;

/**
 * A continuation; result is a plain value or a CompletedWithException.
 */
public interface ContinuationCallback {
    void resumeWith(Object result);
}
