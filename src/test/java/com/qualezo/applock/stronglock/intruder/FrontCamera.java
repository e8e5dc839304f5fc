package com.qualezo.applock.stronglock.intruder;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The phone's front camera: Robolectric's camera shadow, except that a picture is a real JPEG
 * (64x48, EXIF orientation 6 as a portrait front camera reports it) instead of no bytes at all.
 */
@Implements(Camera.class)
public class FrontCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    /** Registers one front camera (id 0, mounted at 270 degrees). */
    public static void install() {
        clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        addCameraInfo(0, info);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(jpegWithOrientation6(), camera);
        }
    }

    /** A 64x48 JPEG with an EXIF block (APP1) holding only Orientation = 6. */
    static byte[] jpegWithOrientation6() {
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            byte[] plain = jpeg.toByteArray();
            byte[] app1 = {
                    (byte) 0xFF, (byte) 0xE1, 0, 34,                  // APP1, length 34
                    'E', 'x', 'i', 'f', 0, 0,
                    'I', 'I', 42, 0, 8, 0, 0, 0,                      // TIFF, little endian, IFD0 at 8
                    1, 0,                                             // one entry
                    0x12, 0x01, 3, 0, 1, 0, 0, 0, 6, 0, 0, 0,         // Orientation (SHORT) = 6
                    0, 0, 0, 0};                                      // no next IFD
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(plain, 0, 2);                                   // SOI
            out.write(app1);
            out.write(plain, 2, plain.length - 2);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
