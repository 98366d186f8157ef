package com.star.service.phonegap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import org.json.JSONObject;

/**
 * Builds the print job with StarIO's command builder. Sending it is starPrinter.sendCommands.
 */
public class Communication {
    public enum Result {
        Success,
        ErrorUnknown,
        ErrorOpenPort,
        ErrorBeginCheckedBlock,
        ErrorEndCheckedBlock,
        ErrorWritePort,
        ErrorReadPort,
    }

    /**
     * The text, then the image file, the barcode (Code128, code set B) and the signature file whose
     * JSON has "access" true, each picture scaled to the paper width in dots; then a cut.
     */
    public static byte[] createData(StarIoExt.Emulation emulation, Context context, String text, int paperWidth,
                                    JSONObject imageData, JSONObject barcodeData, JSONObject signatureData) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        builder.append(text.getBytes());
        appendPicture(builder, imageData, paperWidth);
        if (barcodeData != null && barcodeData.optBoolean("access")) {
            builder.appendBarcodeWithAlignment(("{B" + barcodeData.optString("data")).getBytes(), ICommandBuilder.BarcodeSymbology.Code128,
                    ICommandBuilder.BarcodeWidth.Mode2, 40, true, ICommandBuilder.AlignmentPosition.Center);
        }
        appendPicture(builder, signatureData, paperWidth);
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();
        return builder.getCommands();
    }

    private static void appendPicture(ICommandBuilder builder, JSONObject pictureData, int paperWidth) {
        if (pictureData != null && pictureData.optBoolean("access")) {
            Bitmap bitmap = BitmapFactory.decodeFile(pictureData.optString("filename"));
            builder.appendBitmap(bitmap, true, paperWidth, true);
        }
    }
}
