// Stands in for the dm7 ZXing scanner view (camera preview plus decoder), which is not served: it keeps the settings and the result handler; no camera runs on this host.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private final List<BarcodeFormat> formats = new ArrayList<>();
    private boolean flash;
    private boolean cameraStarted;
    private boolean autoFocus;
    private boolean laserEnabled = true;
    private boolean borderCornerRounded;
    private int borderCornerRadius;
    private int borderColor;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) { resultHandler = handler; }
    public ResultHandler getResultHandler() { return resultHandler; }
    public void setFormats(Collection<BarcodeFormat> list) { formats.clear(); formats.addAll(list); }
    public void startCamera() { cameraStarted = true; }
    public void stopCamera() { cameraStarted = false; flash = false; }
    public boolean isCameraStarted() { return cameraStarted; }
    public boolean getFlash() { return flash; }
    public void setFlash(boolean on) { flash = on && cameraStarted; }
    public void setAutoFocus(boolean on) { autoFocus = on; }
    public void setLaserEnabled(boolean on) { laserEnabled = on; }
    public void setIsBorderCornerRounded(boolean rounded) { borderCornerRounded = rounded; }
    public void setBorderCornerRadius(int radius) { borderCornerRadius = radius; }
    public void setBorderColor(int color) { borderColor = color; }

    /** What the camera's decoder does on a barcode in view: hands its text to the result handler while the camera runs. */
    public void scan(String text) {
        if (cameraStarted && resultHandler != null) resultHandler.handleResult(new Result(text, null, null, BarcodeFormat.EAN_13));
    }
}
