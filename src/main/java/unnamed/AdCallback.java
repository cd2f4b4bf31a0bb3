package unnamed;

/** What a page passes along with a native ad request; the pages pass none. */
public interface AdCallback {
}
