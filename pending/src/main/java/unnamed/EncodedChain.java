/*
 * Converts a chain record into a tree of encodable sequences. toPrimitive emits one outer sequence
 * of seven elements in fixed order: the algorithm identifier or issuer, the chain entries, the
 * nonce, the serial numbers, the signature, the extra bytes and the layer entries. Byte arrays
 * become octet-string elements. Each group, even a single value, is wrapped in its own sequence.
 */
package unnamed;

public final class EncodedChain extends EncodableObject {
    public EncodedInteger signatureAlgorithm;
    public EncodedIdentifier issuer;
    public byte[][] encodedChain;
    public byte[] nonce;
    public byte[][] serialNumbers;
    public byte[] signature;
    public byte[] extraBytes;
    /**
     * Each entry contributes two three-level tensors, a matrix and a vector, each converted to
     * bytes through FileUriUtils.
     */
    public LayerCoefficients[] entries;

    @Override
    public final EncodedPrimitive toPrimitive() {
        byte[][] serialNumbers = this.serialNumbers;
        byte[][] encodedChain = this.encodedChain;
        LayerCoefficients[] entries = this.entries;
        VectorBuilder sequence = new VectorBuilder();
        EncodedPrimitive asn1 = this.signatureAlgorithm;
        // signatureAlgorithm takes precedence, and issuer is written only when signatureAlgorithm
        // is null.
        sequence.add(asn1 == null ? issuer : asn1);
        VectorBuilder chainVector = new VectorBuilder();
        // encodedChain, serialNumbers and entries must be non-null, because their length is read
        // directly. Empty arrays give empty sequences.
        for (int i = 0; i < encodedChain.length; i++) {
            chainVector.add(new OctetStringElement(encodedChain[i]));
        }
        ElementSequence chainSequence = new ElementSequence(chainVector, 0);
        // Every sequence built here gets cachedSize -1 right after construction, before it is
        // added to its parent.
        chainSequence.cachedSize = -1;
        sequence.add(chainSequence);
        VectorBuilder nonceVector = new VectorBuilder();
        // nonce, signature and extraBytes each become a one-element sequence instead of a bare
        // octet string.
        nonceVector.add(new OctetStringElement(nonce));
        ElementSequence nonceSequence = new ElementSequence(nonceVector, 0);
        nonceSequence.cachedSize = -1;
        sequence.add(nonceSequence);
        VectorBuilder serialVector = new VectorBuilder();
        for (int i = 0; i < serialNumbers.length; i++) {
            serialVector.add(new OctetStringElement(serialNumbers[i]));
        }
        ElementSequence serialSequence = new ElementSequence(serialVector, 0);
        serialSequence.cachedSize = -1;
        sequence.add(serialSequence);
        VectorBuilder signatureVector = new VectorBuilder();
        signatureVector.add(new OctetStringElement(signature));
        ElementSequence signatureSequence = new ElementSequence(signatureVector, 0);
        signatureSequence.cachedSize = -1;
        sequence.add(signatureSequence);
        VectorBuilder extraVector = new VectorBuilder();
        extraVector.add(new OctetStringElement(extraBytes));
        ElementSequence extraSequence = new ElementSequence(extraVector, 0);
        extraSequence.cachedSize = -1;
        sequence.add(extraSequence);
        VectorBuilder entriesVector = new VectorBuilder();
        for (int i = 0; i < entries.length; i++) {
            VectorBuilder entryVector = new VectorBuilder();
            // A tensor is encoded as a sequence of rows, each row a sequence of octet strings. For
            // example, a 2x3 tensor yields two row sequences of three elements each.
            byte[][][] firstTensor = FileUriUtils.toByteTensor(entries[i].firstTensor);
            VectorBuilder firstTensorVector = new VectorBuilder();
            for (int i1 = 0; i1 < firstTensor.length; i1++) {
                VectorBuilder rowVector = new VectorBuilder();
                for (int i2 = 0; i2 < firstTensor[i1].length; i2++) {
                    rowVector.add(new OctetStringElement(firstTensor[i1][i2]));
                }
                ElementSequence rowSequence = new ElementSequence(rowVector, 0);
                rowSequence.cachedSize = -1;
                firstTensorVector.add(rowSequence);
            }
            ElementSequence firstTensorSequence = new ElementSequence(firstTensorVector, 0);
            firstTensorSequence.cachedSize = -1;
            entryVector.add(firstTensorSequence);
            byte[][][] secondTensor = FileUriUtils.toByteTensor(entries[i].secondTensor);
            VectorBuilder secondTensorVector = new VectorBuilder();
            for (int i1 = 0; i1 < secondTensor.length; i1++) {
                VectorBuilder rowVector = new VectorBuilder();
                for (int i2 = 0; i2 < secondTensor[i1].length; i2++) {
                    rowVector.add(new OctetStringElement(secondTensor[i1][i2]));
                }
                ElementSequence rowSequence = new ElementSequence(rowVector, 0);
                rowSequence.cachedSize = -1;
                secondTensorVector.add(rowSequence);
            }
            ElementSequence secondTensorSequence = new ElementSequence(secondTensorVector, 0);
            secondTensorSequence.cachedSize = -1;
            entryVector.add(secondTensorSequence);
            byte[][] matrix = FileUriUtils.toByteMatrix(entries[i].matrix);
            VectorBuilder matrixVector = new VectorBuilder();
            for (int i1 = 0; i1 < matrix.length; i1++) {
                matrixVector.add(new OctetStringElement(matrix[i1]));
            }
            ElementSequence matrixSequence = new ElementSequence(matrixVector, 0);
            matrixSequence.cachedSize = -1;
            entryVector.add(matrixSequence);
            // The vector is a single octet string placed last, directly in the entry sequence.
            entryVector.add(new OctetStringElement(FileUriUtils.toBytes(entries[i].vector)));
            ElementSequence entrySequence = new ElementSequence(entryVector, 0);
            entrySequence.cachedSize = -1;
            entriesVector.add(entrySequence);
        }
        ElementSequence entriesSequence = new ElementSequence(entriesVector, 0);
        entriesSequence.cachedSize = -1;
        sequence.add(entriesSequence);
        // The outer sequence wraps all seven parts, and the same sequence and octet-string classes
        // are used at every depth.
        ElementSequence result = new ElementSequence(sequence, 0);
        result.cachedSize = -1;
        return result;
    }
}
