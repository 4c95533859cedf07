package cn.fendedex.zuhao;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/** Test-only Application (robolectric.properties: application=...). Fresco 1.13.0 needs two nudges on the JVM. */
public class TestApp extends FendedexApplication {
    @Override
    public void onCreate() {
        // SoLoader.init NPEs under Robolectric (ApplicationInfo.nativeLibraryDir == null): use its test mode.
        SoLoader.setInTestMode();
        super.onCreate(); // the real FendedexApplication
        // Default pipeline keeps encoded bytes in NativeMemoryChunk (Android-only libimagepipeline.so):
        // re-initialize with Java ByteBuffer memory chunks so fetch/decode works on the JVM.
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
