/*
 * Answers access-control questions for uploads, deletes, file categories, directory paths, albums
 * and read-only paths. Each check method first asks CoroutineUtils.isAccessControlEnabled, and
 * when that is false it grants access (or reports not read-only) without reading any setting.
 * Otherwise it reads the AccessSetting held as the value of AccessSettingManager's current access
 * setting flow at the moment of the call, so results follow whatever that flow holds. Path checks
 * pass both sides through normalizedPath and treat a path as covered when it equals a listed entry
 * or lies beneath it.
 */
package app.eleven.com.fastfiletransfer.preference;

import android.content.Context;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AccessSettingManager;
import unnamed.CoroutineUtils;
import unnamed.FlowUtils;


public final class AccessSettingKt {
    /**
     * Fallback setting: the two leading flags are false, the category, album and directory options
     * are all PARTIAL_ACCESSIBLE, every category flag is true, and the album and directory lists
     * are empty. Traced through the checks below with access control on, this setting denies every
     * path and every album, because an empty allow list matches nothing.
     */
    private static final AccessSetting DEFAULT_ACCESS_SETTING = new AccessSetting(false, false, new CategoryAccessSetting(AccessOption.PARTIAL_ACCESSIBLE, true, true, true, true, true, true, true, true, true, true), new AlbumAccessSetting(AccessOption.PARTIAL_ACCESSIBLE, kotlin.collections.CollectionsKt.emptyList()), new DirectoryAccessSetting(AccessOption.PARTIAL_ACCESSIBLE, kotlin.collections.CollectionsKt.emptyList()));

	public static final AccessSetting getDEFAULT_ACCESS_SETTING() {
		return DEFAULT_ACCESS_SETTING;
	}

    /**
     * Builds a canonical absolute path from the string alone: getAbsolutePath resolves relative
     * input against the working directory, then the result is split on the platform separator,
     * quoted so it is not read as a regex. Empty and "." segments are dropped and ".." removes the
     * last kept segment, so "/a/./b/../c/" becomes "/a/c". Symbolic links are not resolved and the
     * file need not exist.
     */
    private static String normalizedPath(String path) {
        ArrayDeque<String> parts = new ArrayDeque<>();
        for (String part : new File(path).getAbsolutePath().split(Pattern.quote(File.separator))) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            // pollLast on an empty deque returns null instead of throwing, so a ".." above the
            // root is ignored: "/../x" yields "/x".
            if (part.equals("..")) {
                parts.pollLast();
            } else {
                parts.addLast(part);
            }
        }
        // Every segment was dropped, as for "/" or "/a/..", so the root itself is returned instead
        // of an empty string.
        if (parts.isEmpty()) {
            return File.separator;
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(File.separator).append(part);
        }
        return builder.toString();
    }

	/**
	 * Upload and delete permission come straight from the current setting's flags; no other part
	 * of the setting affects them.
	 */
	public static final boolean isAllowUploadFile(Context context) {
		if (!CoroutineUtils.isAccessControlEnabled(context)) {
			return true;
		}
		AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        return ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getAllowUploadFile();
    }

    public static final boolean isAllowDeleteAction(Context context) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        return ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getAllowDeleteAction();
    }

    /**
     * Category checks read only the single per-category flag and never consult the category access
     * option, so a true flag grants access even when that option is PARTIAL_BLOCKED.
     */
    public static final boolean checkApkAccessPermission(Context context) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        return ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting().getApkAccessible();
    }

    public static final boolean checkDocumentAccessPermission(Context context) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        return ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting().getDocumentAccessible();
    }

    public static final boolean checkZipAccessPermission(Context context) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        return ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting().getZipAccessible();
    }

    /**
     * The directory access option decides: full access allows any path, an allow list requires a
     * match, and a block list rejects a match. A match means the normalized path equals a listed
     * directory or starts with it followed by the separator.
     */
    public static final boolean checkPathAccessPermission(Context context, String path) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        DirectoryAccessSetting directoryAccessSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getDirectoryAccessSetting();
        AccessOption accessOption = directoryAccessSetting.getAccessOption();
        AccessOption accessOption2 = AccessOption.FULLY_ACCESSIBLE;
        if (accessOption == accessOption2) {
            return true;
        }
        if (directoryAccessSetting.getAccessOption() == AccessOption.PARTIAL_ACCESSIBLE) {
            Iterator<Directory> it = directoryAccessSetting.getDirectories().iterator();
            while (it.hasNext()) {
                Directory next = it.next();
                String absolutePath = normalizedPath(next.getPath());
                String absolutePath2 = normalizedPath(path);
                if (!FlowUtils.areEqual(absolutePath, absolutePath2)) {
                    // Appending the separator keeps sibling names from matching: a listed
                    // "/sdcard/Doc" covers "/sdcard/Doc/a.txt" but not "/sdcard/Docs".
                    if (!kotlin.text.StringsKt.startsWith(absolutePath2, absolutePath + File.separator, false)) {
                        continue;
                    }
                }
                return true;
            }
            // No listed directory covers the path, which includes an empty list, so the allow list
            // denies it.
            return false;
        }
        if (directoryAccessSetting.getAccessOption() == AccessOption.PARTIAL_BLOCKED) {
            Iterator<Directory> it2 = directoryAccessSetting.getDirectories().iterator();
            while (it2.hasNext()) {
                Directory next2 = it2.next();
                String absolutePath3 = normalizedPath(next2.getPath());
                String absolutePath4 = normalizedPath(path);
                if (!FlowUtils.areEqual(absolutePath3, absolutePath4)) {
                    if (!kotlin.text.StringsKt.startsWith(absolutePath4, absolutePath3 + File.separator, false)) {
                        continue;
                    }
                }
                return false;
            }
            // No blocked directory covers the path, so it is allowed; an empty block list
            // therefore allows every path.
            return true;
        }
        // Reached only when the option is none of the three constants, and then access is denied.
        return false;
    }

    /**
     * Albums are matched by id using FlowUtils.areEqual, not by path; an allow list grants only
     * listed ids and a block list denies only listed ids.
     */
    public static final boolean isAlbumAccessible(Context context, String albumId) {
        Object obj;
        Object obj2;
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        AlbumAccessSetting albumAccessSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getAlbumAccessSetting();
        if (albumAccessSetting.getAccessOption() == AccessOption.FULLY_ACCESSIBLE) {
            return true;
        }
        if (albumAccessSetting.getAccessOption() == AccessOption.PARTIAL_ACCESSIBLE) {
            List<Album> albums = albumAccessSetting.getAlbums();
            // An empty allow list grants no album at all.
            if (albums.isEmpty()) {
                return false;
            }
            Iterator<Album> it = albums.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (FlowUtils.areEqual(((Album) obj).getAlbumId(), albumId)) {
                    break;
                }
            }
            return ((Album) obj) != null;
        }
        // Any option other than the three constants denies access before the block list is looked
        // at.
        if (albumAccessSetting.getAccessOption() != AccessOption.PARTIAL_BLOCKED) {
            return false;
        }
        // Block list: the result is true unless an album with this id is listed, so an empty list
        // blocks nothing.
        List<Album> albums2 = albumAccessSetting.getAlbums();
        if (!albums2.isEmpty()) {
            Iterator<Album> it2 = albums2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (FlowUtils.areEqual(((Album) obj2).getAlbumId(), albumId)) {
                    break;
                }
            }
            if (((Album) obj2) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the path is covered by a listed directory or album path whose entry is not
     * writable. A null path, disabled access control, or both options set to FULLY_ACCESSIBLE all
     * yield false, meaning writable.
     */
    public static final boolean isPathReadOnly(Context context, String path) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return false;
        }
        if (path == null) {
            return false;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        DirectoryAccessSetting directoryAccessSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getDirectoryAccessSetting();
        AlbumAccessSetting albumAccessSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getAlbumAccessSetting();
        AccessOption accessOption = directoryAccessSetting.getAccessOption();
        AccessOption accessOption2 = AccessOption.FULLY_ACCESSIBLE;
        if (accessOption == accessOption2 && albumAccessSetting.getAccessOption() == accessOption2) {
            return false;
        }
        // Directory entries are scanned whatever the directory option is, so a read-only entry
        // still counts when the directory option is FULLY_ACCESSIBLE but the album option is not.
        Iterator<Directory> it = directoryAccessSetting.getDirectories().iterator();
        while (it.hasNext()) {
            Directory next = it.next();
            String absolutePath = normalizedPath(next.getPath());
            String absolutePath2 = normalizedPath(path);
            if (!FlowUtils.areEqual(absolutePath, absolutePath2)) {
                if (!kotlin.text.StringsKt.startsWith(absolutePath2, absolutePath + File.separator, false)) {
                    continue;
                }
            }
            // A covering entry that is writable does not end the scan, so a nested read-only entry
            // still wins: with /sdcard/A writable and /sdcard/A/B read-only, "/sdcard/A/B/x"
            // returns true.
            if (!next.getCanWrite()) {
                return true;
            }
        }
        // Albums are matched here by their album path, using the same equal-or-beneath rule as
        // directories.
        Iterator<Album> it2 = albumAccessSetting.getAlbums().iterator();
        while (it2.hasNext()) {
            Album next2 = it2.next();
            String absolutePath3 = normalizedPath(next2.getAlbumPath());
            String absolutePath4 = normalizedPath(path);
            if (!FlowUtils.areEqual(absolutePath3, absolutePath4)) {
                if (!kotlin.text.StringsKt.startsWith(absolutePath4, absolutePath3 + File.separator, false)) {
                    continue;
                }
            }
            if (!next2.getCanWrite()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a FULLY_ACCESSIBLE category option; the individual category flags are not
     * checked, so PARTIAL_ACCESSIBLE with every flag true still returns false.
     */
    public static final boolean isAllCategoryAccessible(Context context) {
        if (!CoroutineUtils.isAccessControlEnabled(context)) {
            return true;
        }
        AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
        return ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting().getAccessOption() == AccessOption.FULLY_ACCESSIBLE;
    }
}
