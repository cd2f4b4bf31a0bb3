package unnamed;

public enum du {
    /** Returned by a suspend block that suspended instead of finishing. */
    COROUTINE_SUSPENDED
}
