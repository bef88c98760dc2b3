/*
 * Holds two byte arrays that encode as a sequence of version 0 followed by two octet strings; it
 * is built either from raw arrays or by parsing such a sequence, and toPrimitive turns it back
 * into a DER sequence.
 */
package unnamed;

public final class VersionedBytesPair extends EncodableObject {
	
	public final byte[] firstBytes;
	public final byte[] secondBytes;
	
	public VersionedBytesPair(byte[] droid, byte[] pass) {
		this.firstBytes = ArrayCopy.copyOf(droid);
		this.secondBytes = ArrayCopy.copyOf(pass);
	}
	
	public VersionedBytesPair(EncodedSequence seq) {
		EncodedInteger version = EncodedInteger.from(seq.elementAt(0));
		// Only version 0 is accepted; any other version raises an illegal argument error before
		// the octet fields are read.
		if(!version.hasValue(0)) {
			CoroutineStateGuard.throwIllegalArgument("unknown version of sequence");
			throw null;
		}
		
		OctetData firstOctets = OctetData.from(seq.elementAt(1));
		firstBytes = ArrayCopy.copyOf(firstOctets.bytes);
		
		OctetData secondOctets = OctetData.from(seq.elementAt(2));
		secondBytes = ArrayCopy.copyOf(secondOctets.bytes);
	}
	
	@Override
	public PrimitiveValue toPrimitive(){
		ElementVector v = new ElementVector();
		EncodedInteger version = new EncodedInteger(0L);
		
		// Elements go in the same order the parsing constructor reads them: version at 0, first
		// bytes at 1, second bytes at 2.
		v.add(version);
		
		DerOctetData firstOctets = new DerOctetData(firstBytes);
		v.add(firstOctets);
		
		DerOctetData secondOctets = new DerOctetData(secondBytes);
		v.add(secondOctets);
		
		DerElementSequence seq = new DerElementSequence(v, 0);
		seq.cachedSize = -1;
		return seq;
	}
}
