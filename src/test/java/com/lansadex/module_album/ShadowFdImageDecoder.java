package com.lansadex.module_album;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's ImageDecoder shadow (legacy graphics, the only mode on Linux arm64) has no
 * nCreate(FileDescriptor, long, boolean, Source), the Android 12+ native call under
 * ContentResolver.loadThumbnail; this one decodes
 * that descriptor as a stream, as the shadow's stream path does.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFdImageDecoder extends ShadowImageDecoder {
    /**
     * Only from SDK 31, where this four-argument native call exists; lower levels keep the
     * inherited shadow.
     */
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
            throws IOException {
        // The descriptor is read as a stream from its current position through an 8 KiB buffer, so
        // decoding follows the shadow's stream path.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }
}
