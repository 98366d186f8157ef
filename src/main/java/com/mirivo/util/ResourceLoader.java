package com.mirivo.util;

import java.io.InputStream;

public class ResourceLoader {

    /**
     * @param name name of resource in res folder
     * @return the resource stream, or null if the resource is not found
     * @throws java.lang.Exception
     */
    public static InputStream load(String name) throws Exception {
        // The name is resolved under "res/" from the classpath root. The caller must close the
        // stream.
        return ResourceLoader.class.getClassLoader().getResourceAsStream("res/" + name);
    }
}
