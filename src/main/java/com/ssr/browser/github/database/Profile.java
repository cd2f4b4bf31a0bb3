/*
 * Holds one proxy node as the profile table stores it: id, country, host and port, all public and
 * mutable; PrivateDatabase builds and writes these.
 */
package com.ssr.browser.github.database;

/**
 * A proxy profile: one node of the server list.
 */
public class Profile {
    public long id;
    public String country;
    public String host;
    public int port;

    public Profile(long id, String country, String host, int port) {
        this.id = id;
        this.country = country;
        this.host = host;
        this.port = port;
    }

    /** The text shown as the node's country. */
    public String getCountry() {
        return country;
    }
}
