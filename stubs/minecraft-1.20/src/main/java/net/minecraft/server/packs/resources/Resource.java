// Stand-in for Minecraft's resource: one file of a pack, opened on demand.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens a file's stream on demand as a UTF-8 reader; unlike Minecraft's Resource, it holds no
 * source pack or metadata.
 */
public class Resource {
    public interface IoSupplier {
        InputStream get() throws IOException;
    }

    private final IoSupplier stream;

    public Resource(IoSupplier stream) {
        this.stream = stream;
    }

    public BufferedReader openAsReader() throws IOException {
        return new BufferedReader(new InputStreamReader(stream.get(), StandardCharsets.UTF_8));
    }
}
