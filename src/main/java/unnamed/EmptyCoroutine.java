/*
 * A single-value enum, so every use shares the one INSTANCE.
 */
package unnamed;

/**
 * The no-value result a coroutine is started with.
 */
public enum EmptyCoroutine {
    INSTANCE
}
