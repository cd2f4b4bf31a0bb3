package unnamed;

/**
 * The owner of a server list page (ProxyNodeDialog).
 */
public interface ProxyNodeCallback {
}
