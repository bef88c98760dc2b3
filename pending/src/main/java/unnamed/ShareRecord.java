/*
 * Carries metadata for a shared media file (title, artist, cover, duration, favourite flag, path,
 * size and related records) and writes it to an Android Parcel. writeToParcel tags each field with
 * an id from 2 to 12 inside one object header; CREATOR handles the reverse. A copy constructor
 * duplicates another record field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareRecord extends ParcelableBase{
	
	public String title;
	
	public String artist;
	
	public UserAttribute cover;
	public long duration;
	public boolean favorite;

	public String path;

	public final EventRecord uri;
	public long timestamp;
	
	public EventRecord owner;
	public final long fileSize;
	
	public final EventRecord folder;

	public static final Parcelable.Creator<ShareRecord> CREATOR = new ParcelCreator(5);
	
	@Override
	public final void writeToParcel(Parcel out, int flags){
		// Opens the object header and keeps its start position, which finishObjectHeader needs to
		// close the header after the last field.
		int start = ParcelWriter.beginObjectHeader(out, 20293);
		ParcelWriter.writeString(out, 2, this.title);
		ParcelWriter.writeString(out, 3, this.artist);
		ParcelWriter.writeParcelable(out, 4, this.cover, flags);
		// Primitive fields get a header of id and byte width, 8 for a long and 4 for an int,
		// before the raw value.
		ParcelWriter.writeHeader(out, 5, 8);
		out.writeLong(this.duration);
		ParcelWriter.writeHeader(out, 6, 4);
		// The boolean travels as an int, 1 for true and 0 for false.
		out.writeInt(this.favorite ? 1 : 0);
		ParcelWriter.writeString(out, 7, this.path);
		ParcelWriter.writeParcelable(out, 8, this.uri, flags);
		ParcelWriter.writeHeader(out, 9, 8);
		out.writeLong(this.timestamp);
		ParcelWriter.writeParcelable(out, 10, this.owner, flags);
		ParcelWriter.writeHeader(out, 11, 8);
		out.writeLong(this.fileSize);
		ParcelWriter.writeParcelable(out, 12, this.folder, flags);
		ParcelWriter.finishObjectHeader(out, start);
	}

	public ShareRecord(String title, String artist, UserAttribute cover, long duration, boolean favorite, String path, EventRecord uri, long timestamp, EventRecord owner, long fileSize, EventRecord folder){
			this.title = title;
			this.artist = artist;
			this.cover = cover;
			this.duration = duration;
			this.favorite = favorite;
			this.path = path;
			this.uri = uri;
			this.timestamp = timestamp;
			this.owner = owner;
			this.fileSize = fileSize;
			this.folder = folder;
	}

	/**
	 * Copies every field reference from sd; the record fields are shared between the two objects,
	 * not duplicated.
	 */
	public ShareRecord(ShareRecord sd) {
			Checks.checkNotNull(sd);
			this.title = sd.title;
			this.artist = sd.artist;
			this.cover = sd.cover;
			this.duration = sd.duration;
			this.favorite = sd.favorite;
			this.path = sd.path;
			this.uri = sd.uri;
			this.timestamp = sd.timestamp;
			this.owner = sd.owner;
			this.fileSize = sd.fileSize;
			this.folder = sd.folder;
	}
}
