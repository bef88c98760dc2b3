/*
 * Represents a polynomial over a binary extension field as an int array indexed by power, with
 * degree the highest index holding a nonzero coefficient, or -1 for zero. Both constructors trim
 * or reject trailing zero coefficients and then call updateDegree, so the array and degree stay
 * consistent. add and scale work on raw arrays and return new ones, while toBytes and the byte
 * constructor use the same little-endian per-coefficient encoding.
 */
package unnamed;

public final class GfPolynomial {
    public int[] coefficients;
    public int degree;
    public Gf2mField field;

    /**
     * Each coefficient takes ceil(field.degree / 8) bytes, low byte first; with degree 13 the loop
     * stops at bits 16 and gives two bytes. A length that is not a multiple of that, a value the
     * field does not accept, or a zero top coefficient in a longer array is rejected as illegal.
     */
    public GfPolynomial(Gf2mField field, byte[] encoded) {
        int index = 0;
        int bytesPerElement = 1;
        this.field = field;
        for (int bits = 8; field.degree > bits; bits += 8) {
            bytesPerElement++;
        }
        if (encoded.length % bytesPerElement != 0) {
            Logger2.throwIllegalArgument(" Error: byte array is not encoded polynomial over given finite field GF2m");
            throw null;
        }
        this.coefficients = new int[(encoded.length / bytesPerElement)];
        int pos = 0;
        while (true) {
            if (index >= this.coefficients.length) {
                break;
            }
            int shift = 0;
            while (shift < bytesPerElement * 8) {
                int[] coeffs = this.coefficients;
                // XOR into a zero-initialised slot acts as OR here, assembling the little-endian
                // bytes into one int.
                coeffs[index] = coeffs[index] ^ ((encoded[pos] & 255) << shift);
                shift += 8;
                pos++;
            }
            if (!this.field.isElement(this.coefficients[index])) {
                Logger2.throwIllegalArgument(" Error: byte array is not encoded polynomial over given finite field GF2m");
                throw null;
            }
            index++;
        }
        int[] all = this.coefficients;
        // A single zero coefficient is allowed so the zero polynomial can be encoded; any longer
        // array must end in a nonzero coefficient.
        if (all.length != 1 && all[all.length - 1] == 0) {
            Logger2.throwIllegalArgument(" Error: byte array is not encoded polynomial over given finite field GF2m");
            throw null;
        }
        updateDegree();
    }

    /**
     * Scans down from the top index past zeros; for an all-zero or empty array it returns -1.
     */
    public static int degreeOf(int[] coeffs) {
        int length = coeffs.length - 1;
        while (length >= 0 && coeffs[length] == 0) {
            length--;
        }
        return length;
    }

    /**
     * Adds coefficient-wise by XOR, as addition is in characteristic 2; the result has the longer
     * input's length and is not trimmed, so equal top coefficients leave trailing zeros.
     */
    public final int[] add(int[] first, int[] second) {
        if (first.length < second.length) {
            int[] sum = new int[second.length];
            System.arraycopy(second, 0, sum, 0, second.length);
            int length = first.length - 1;
            while (length >= 0) {
                sum[length] = sum[length] ^ first[length];
                length--;
            }
            return sum;
        }
        int[] sum = new int[first.length];
        System.arraycopy(first, 0, sum, 0, first.length);
        int length2 = second.length - 1;
        while (length2 >= 0) {
            sum[length2] = sum[length2] ^ second[length2];
            length2--;
        }
        return sum;
    }

    /**
     * Copies the array so later changes by the caller do not reach this polynomial, dropping
     * trailing zeros; an all-zero input becomes the single-coefficient array {0}.
     */
    public GfPolynomial(Gf2mField field, int[] coeffs) {
        int[] trimmed;
        this.field = field;
        int top = degreeOf(coeffs);
        if (top == -1) {
            trimmed = new int[1];
        } else if (coeffs.length == top + 1) {
            int[] copy = new int[coeffs.length];
            System.arraycopy(coeffs, 0, copy, 0, coeffs.length);
            trimmed = copy;
        } else {
            int[] copy = new int[(top + 1)];
            System.arraycopy(coeffs, 0, copy, 0, copy.length);
            trimmed = copy;
        }
        this.coefficients = trimmed;
        updateDegree();
    }
    /**
     * Starts at the last index and steps down while the coefficient is zero, ending at -1 when
     * every coefficient is zero.
     */
    public final void updateDegree() {
        int length = coefficients.length;
        do {
            length--;
            degree = length;
            length = degree;
        } while (length >= 0 && coefficients[length] == 0);
    }
    /**
     * Indices below 0 or above degree read as 0 instead of throwing.
     */
    public final int coefficientAt(int index) {
        if (index >= 0 && index <= degree) {
            return coefficients[index];
        }
        return 0;
    }

    public final byte[] toBytes() {
        int bytesPerElement = 1;
        for (int bits = 8; this.field.degree > bits; bits += 8) {
            bytesPerElement++;
        }
        // The output length follows the array length, not degree, so any trailing zero
        // coefficients still take space.
        byte[] encoded = new byte[(this.coefficients.length * bytesPerElement)];
        int pos = 0;
        for (int index = 0; index < this.coefficients.length; index++) {
            int shift = 0;
            while (shift < bytesPerElement * 8) {
                encoded[pos] = (byte) (this.coefficients[index] >>> shift);
                shift += 8;
                pos++;
            }
        }
        return encoded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GfPolynomial)) {
            return false;
        }
        GfPolynomial other = (GfPolynomial) obj;
        // Compares only indices 0 through the degree, so arrays that differ only in trailing zeros
        // still count as equal.
        if (this.field.equals(other.field) && this.degree == other.degree) {
            int[] mine = this.coefficients;
            int[] theirs = other.coefficients;
            int top = degreeOf(mine);
            if (top == degreeOf(theirs)) {
                for (int i = 0; i <= top; i++) {
                    if (mine[i] != theirs[i]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Multiplies each coefficient by factor modulo the field polynomial. A zero polynomial or
     * factor 0 gives {0}, and factor 1 returns an untrimmed copy of the input.
     */
    public final int[] scale(int[] coeffs, int factor) {
        int top = degreeOf(coeffs);
        if (top == -1 || factor == 0) {
            return new int[1];
        }
        if (factor == 1) {
            int[] copy = new int[coeffs.length];
            System.arraycopy(coeffs, 0, copy, 0, coeffs.length);
            return copy;
        }
        int[] scaled = new int[(top + 1)];
        while (top >= 0) {
            scaled[top] = Gf2Arithmetic.modMultiply(coeffs[top], factor, this.field.polynomial);
            top--;
        }
        return scaled;
    }
    @Override
    public final int hashCode() {
        // Seeded with the field polynomial and folded with 31 over the whole array, trailing zeros
        // included.
        int hash = this.field.polynomial;
        int index = 0;
        while (true) {
            int[] coeffs = this.coefficients;
            if (index >= coeffs.length) {
                return hash;
            }
            hash = (hash * 31) + coeffs[index];
            index++;
        }
    }
    @Override
    public final String toString() {
        String str = " Polynomial over " + this.field.toString() + ": \n";
        for (int index = 0; index < this.coefficients.length; index++) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            int bits = this.coefficients[index];
            String digits = "";
            // Prints field.degree bits per coefficient, most significant first, because each next
            // low bit is prepended; with degree 3 the coefficient 5 prints as 101.
            for (int bit = 0; bit < this.field.degree; bit++) {
                String digit;
                if (((byte) bits & 1) == 0) {
                    digit = "0";
                } else {
                    digit = "1";
                }
                bits >>>= 1;
                digits = digit + digits;
            }
            sb.append(digits);
            sb.append("Y^");
            sb.append(index);
            sb.append("+");
            str = sb.toString();
        }
        return str + ";";
    }

    /**
     * Leaves every field unset; callers must fill coefficients, degree and field before using any
     * other method.
     */
    public GfPolynomial() {
    }
}
