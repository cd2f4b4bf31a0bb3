package unnamed;

/**
 * Set on ProxyNodeAdapter by the server list page.
 */
public interface NodeSelectListener {
}
