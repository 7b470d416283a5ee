/*
 * Maps an integer transform style code to an Android Matrix that combines an optional horizontal
 * mirror with a rotation of 90, 180 or 270 degrees. The static method builds a fresh identity
 * matrix on each call and edits it according to the code.
 */
package unnamed;

import android.graphics.Matrix;

public class BaseTransform extends Marker2 {
    public static Matrix createTransform(int transformStyle) {
        Matrix matrix = new Matrix();
        switch (transformStyle) {
            case 0: { // none
                // No change to matrix
            }
            break;
            case 6: { // rotate 270
                // Rotation pivots at the origin, so for 180 degrees the point (1,0) maps to
                // (-1,0).
                matrix.postRotate(270.0f, 0.0f, 0.0f);
            } break;
            case 3: { // rotate 180
                matrix.postRotate(180.0f, 0.0f, 0.0f);
            } break;
            case 5: { // rotate 90
                matrix.postRotate(90.0f, 0.0f, 0.0f);
            } break;
            case 2: { // mirror
                matrix.preScale(-1.0f, 1.0f);
            } break;
            case 7: { // mirror, rotate 90
                // The preScale comes before the later postRotate in the product, so points are
                // mirrored first and then rotated.
                matrix.preScale(-1.0f, 1.0f);
                matrix.postRotate(90f, 0.0f, 0.0f);
            } break;
            case 1: { // mirror, rotate 180
                matrix.preScale(-1.0f, 1.0f);
                matrix.postRotate(180f, 0.0f, 0.0f);
            } break;
            case 4: { // mirror, rotate 270
                matrix.preScale(-1.0f, 1.0f);
                matrix.postRotate(270f, 0.0f, 0.0f);
            } break;
            default:
                // An unknown code only prints a message, and the unchanged identity matrix is
                // returned.
                System.out.println("unknown transform");
                break;
        }
        return matrix;
    }
}
