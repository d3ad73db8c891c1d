/*
 * Turns an Android Bitmap into packed 1-bit rows for a printer, where a set bit is a dark dot and
 * the most significant bit is the leftmost pixel. toPrintBytes uses error-diffusion dithering when
 * dithering is positive and a plain darkness threshold otherwise. Both paths store the row width
 * in bytes and the row count in bytesPerLine and height, so callers read those fields after
 * converting.
 */
package talritix.mprint.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapConverter {
	/**
	 * 图像每行实际字节数
	 */
	public int bytesPerLine = 0;
	/**
	 * 图像高度（线数）
	 */
	public int height = 0;
	/**
	 * 二值化处理选项，>0则使用抖动
	 */
	public byte dithering = 1;
	/**
	 * 是否反色
	 */
	public byte invert = 0;
	
	public BitmapConverter() {
		
	}
	
	
	private byte[] ditherToBytes(Bitmap originImage) {
		byte[] iMonoBits = null;
		try {
			int width = originImage.getWidth();
			int height = originImage.getHeight();
			// Rounds the width up to whole bytes: a width of 10 gives (10 + 7) >> 3 = 2 bytes per
			// row.
			bytesPerLine = (width + 7) >> 3;
			this.height = height;
			
			int total = width * height;
			int totalByte = bytesPerLine * height;
			int[] iPixels = new int[total];
			originImage.getPixels(iPixels, 0, width, 0, 0, width, height);
			
			//to gray
	        for (int i = 0, j = 0; i < total; i++, j++) {
	            int rgb = iPixels[i];
	            int r = Color.red(rgb);
	            int g = Color.green(rgb);
	            int b = Color.blue(rgb);
	            // The weighted luminance of red, green and blue stays within 0 to 255 and replaces
	            // the ARGB pixel in place; alpha is ignored.
	            int gray = (int) ((r * 0.29891) + (g * 0.58661) + (b * 0.11448));
	            gray &= 0xff;
	            iPixels[j] = (byte) gray & 0xff;
	            if (i == 8 * 14000) {
	            	System.out.println("");
	            }
	            if (i == 28000 * 8 - 1) {
	            	System.out.println("");
	            }
	            if (i == 21000 * 8) {
	            	System.out.println("");
	            }
	        }
	        
	        //2. 转二值
	        int e = 0;
	        //最后数组中0为黑色，255为白色
	        for (int y = 0; y < height; y++) {
	            int offset = y * width;
	            for (int x = 0; x < width; x++) {
	                int v = iPixels[offset];
	                // Example: a gray of 200 becomes 255 with an error of -55, so the right
	                // neighbour changes by (int)(0.4375 * -55) = -24.
	                if (v > 128) {
	                    e = v - 255;
	                    iPixels[offset] = 255;
	                } else {
	                    e = v + 0;
	                    iPixels[offset] = 0;
	                }
	                // 将周围的点的像素减去或加上这个误差
	                // 右边的像素
	                if (x < width - 1) {
	                    iPixels[offset + 1] += (int) ((0.4375 * e));
	                }
	                
	              //下一行
	                if (y < height - 1) {
	                    //左下
	                    if (x > 0) {
	                        iPixels[offset + width - 1] += (int) ((0.1875 * e));
	                    }
	                    //正下
	                    iPixels[offset + width] += (int) ((0.3125 * e));
	                    //右下
	                    if (x < width - 1) {
	                        iPixels[offset + width + 1] += (int) ((0.0625 * e));
	                    }
	                }
	                offset += 1;
	            }
	            
	            if (y == 140) {
	            	System.out.println("");
	            }
	            if (y == 279) {
	            	System.out.println("");
	            }
	            if (y == 210) {
	            	System.out.println("");
	            }
	        }
	        
	        //image convert to byte
			iMonoBits = new byte[totalByte];
	        for (int y = 0; y < height; y++) {
	            int offset = y * width;
	            int p = 0;
	            int bitIndex = 0;
	            int byteIndex = y * bytesPerLine ;
	            for (int x = 0; x < width; x++) {
	            	 // Bits fill from the high end, and a pixel at or below 128 counts as dark and
	            	 // sets its bit. A row's last byte is written when bitIndex reaches width, so
	            	 // with a width of 10 pixel 9 sets 0x40 in the row's second byte and the
	            	 // padding bits stay zero.
	            	 int b = bitIndex % 8;
	                 int v = iPixels[offset++];
	                 if (v <= 128) {
	                     p |= 128 >> b;
	                 }
	                 bitIndex += 1;
	                 if (b == 7 || bitIndex == width) {
                         iMonoBits[byteIndex++] = (byte) p;
                         p = 0;
                         if (byteIndex == 14000) {
                        	 System.out.println("");
                         }
                         if (byteIndex == 28000) {
                        	 System.out.println("");
                         }
                         if (byteIndex == 21000) {
                        	 System.out.println("");
                         }
	                 } 
	            }
	        }
	        
			
		} catch (Exception e) {
			e.printStackTrace();
			iMonoBits = null;
		}
		return iMonoBits;
	}

	private byte[] thresholdToBytes(Bitmap originImage) {
		int width;
		int height;
		int hexadecValue;
		byte[] monoPixels;
		try {
			width = originImage.getWidth();
			height = originImage.getHeight();
			this.height = height;
			int pixels[];
			int pixel;
			int COLOR_BACKGROUND = 0xFFFFFFFF; // white ARGB
			int k = 0; // byte index
			int avg;
			
			// Uses the same rounding as the dithered path, reached by padding the width to a
			// multiple of 8 first: width 10 pads to 16, which gives 2 bytes per row.
			bytesPerLine = width % 8 == 0 ? width : (width / 8 + 1) * 8;
			bytesPerLine = bytesPerLine / 8;
			monoPixels = new byte[bytesPerLine * height];
			for (int m = 0; m < (bytesPerLine * height); m++) {
				monoPixels[m] = 0;
			}

			for (int x = 0; x < height; x++) {
				pixels = new int[width];
				// get line x from bitmap image
				originImage.getPixels(pixels, 0, width, 0, x, width, 1);

				// xpixel counts 1 to 8 within the current byte; on the ninth step it wraps to 1
				// and k moves to the next byte, and 1 << (8 - xpixel) puts the first pixel at
				// 0x80.
				int xpixel = 0;
				for (int y = 0; y < width; y++) {
					// 1 pixel = 1 bit;
					xpixel++;
					if (xpixel > 8) {
						xpixel = 1;
						k++;
					}
					pixel = pixels[y];

					// Only exactly opaque white is skipped early; any other pixel is dark when the
					// plain average of red, green and blue is below 128, whatever its alpha.
					if (pixel != COLOR_BACKGROUND) {
						// k = monochrom image byte index;
						hexadecValue = 1 << (8 - xpixel);

						avg = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
						avg = (avg / 3);
						if (avg < 128) {
							monoPixels[k] |= hexadecValue; // set 1
						}
					}

				}
				// k jumps to the start of the next row, so each row begins on its own byte
				// boundary.
				k = bytesPerLine * (x + 1);
			}

		} catch (Exception e) {
			e.printStackTrace();
			monoPixels = null;
		}
		return monoPixels;
	}
	
	
	/**
	 * 按 dithering 选项把图像转换为单色位图数据
	 * @param originImage
	 * @return 每行 bytesPerLine 字节的位图数据，出错时为 null
	 */
	public byte[] toPrintBytes(Bitmap originImage) {
		try {
			// A null bitmap, or one that fails to read, makes either path return null.
			if (this.dithering > 0) {
				return ditherToBytes(originImage);
			} else {
				return thresholdToBytes(originImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
}
