// Stand-in for Minecraft's render buffers: nothing is buffered here.
package net.minecraft.client.renderer;

public class RenderBuffers {
    public MultiBufferSource.BufferSource bufferSource() {
        return new MultiBufferSource.BufferSource();
    }
}
