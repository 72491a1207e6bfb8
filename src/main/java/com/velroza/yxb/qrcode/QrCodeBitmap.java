/*
 * Renders text as a QR code bitmap. ZXing encodes the content as UTF-8 into a square BitMatrix,
 * which is cropped to its dark area plus a 5-cell margin. Each set cell then becomes an opaque
 * black pixel in an ARGB_8888 bitmap.
 */
package com.velroza.yxb.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodeBitmap {
	
	/**
	 * 生成二维码
	 * @param content 二维码内容，默认设置点的颜色为黑色
	 * @param outputSize 生成图片大小
	 * @throws WriterException 
	 */
	public static Bitmap createQrBitmap(String content, int outputSize) throws WriterException {
		// 字符集参数
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();  
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");  
  
        MultiFormatWriter qrWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = qrWriter.encode(content,  
                BarcodeFormat.QR_CODE, outputSize, outputSize, hints);
        // 添加边框
        bitMatrix = addQuietZone(bitMatrix, 5);
        
        // Pixels and size come from the cropped matrix, so the bitmap measures the enclosing
        // rectangle plus 10 per side pair, not outputSize.
        int[] pixels = renderImagePixel(bitMatrix);
        
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        
        Bitmap bitmap = Bitmap.createBitmap(width, height,  
                Bitmap.Config.ARGB_8888);  
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
       
        return bitmap;
	}
	
	/**
	 * Crops the matrix to its dark area and pads each side with minQuietZone clear cells.
	 * getEnclosingRectangle gives left, top, width and height. For example, a 21x21 dark area at
	 * (12,12) with a margin of 5 yields a 31x31 matrix whose cell (5,5) copies source cell
	 * (12,12).
	 */
	private static BitMatrix addQuietZone(BitMatrix matrix, int minQuietZone) {
		int doubleQuietZone = minQuietZone * 2;
		
		// 新bitmatrix的尺寸
		int newWidth = 0;
		int newHeight = 0;
		// 当前bitmatrix的闭区间
		int[] enclosingRectangle = matrix.getEnclosingRectangle();
		newWidth = enclosingRectangle[2] + doubleQuietZone;
		newHeight = enclosingRectangle[3] + doubleQuietZone;
		// 新的bitmatrix
		BitMatrix newMatrix = new BitMatrix(newWidth, newHeight);
		newMatrix.clear();
		for (int x = minQuietZone; x < newWidth - minQuietZone; x++) {
			for (int y = minQuietZone; y < newHeight - minQuietZone; y++) {
				if (matrix.get(x - minQuietZone + enclosingRectangle[0], y - minQuietZone + enclosingRectangle[1])) {
					newMatrix.set(x, y);
				}
			}
		}
		
		return newMatrix;
		
	}
	
	private static int[] renderImagePixel(BitMatrix bitMatrix) {
		
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int[] pixels = new int[width * height];
		// Alpha FF with zero red, green and blue, which is opaque black in Android's ARGB int
		// order.
		int colorBlack = 0xFF000000;
		for (int y = 0; y < height; y++) {
			// Row-major index: pixel (x,y) sits at y*width+x, matching the stride of width that is
			// passed to setPixels.
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				// 未设置的点保持透明
				if (bitMatrix.get(x, y)) {
					pixels[offset + x] = colorBlack;
				}
			}
			
		}
		
		return pixels;
	}
	
	
}
