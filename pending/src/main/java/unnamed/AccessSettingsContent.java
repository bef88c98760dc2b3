/*
 * Renders one of four settings screen fragments chosen by kind, each as a function of a
 * ParcelWriter and a packed integer of flags. Kind 0 draws ten category toggle rows from an
 * AccessSetting. Kind 1 forwards to IdleState.show for a ClockState. Kind 2 draws a button bound
 * to a FileReceiveViewModel, and any other kind draws a text button for a Context. Except for kind
 * 1, each branch first asks the writer whether to run, caches its click handler through
 * rememberedValue and updateRememberedValue, and otherwise calls skipToGroupEnd; every branch
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import app.eleven.com.fastfiletransfer.preference.AccessSetting;

public final class AccessSettingsContent implements FoldOperation {

    // 0: category access toggles, 1: clock content, 2: receive button, other: context button
    public final int kind;
    /**
     * Meaning depends on kind: it negates each displayed toggle for kind 0, goes to IdleState.show
     * for kind 1, is negated into the button's third argument for kind 2, and is captured in the
     * click handler for other kinds.
     */
    public final boolean flag;
    /**
     * Holds an AccessSetting, ClockState, FileReceiveViewModel or Context to match kind; invoke
     * casts it without checking, so a mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Always builds the kind 1 variant for a clock; the variant argument is neither stored nor
     * used.
     */
    public AccessSettingsContent(ClockState clock, boolean value, int variant) {
        this.kind = 1;
        this.target = clock;
        this.flag = value;
    }

    /**
     * General form: kind picks the branch in invoke, and target must have the type that branch
     * casts to.
     */
    public AccessSettingsContent(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * p1 is always cast to ParcelWriter. p2 is unboxed as an Integer in every branch except kind
     * 1, which ignores it, so a null p2 throws NullPointerException in those other branches.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Sentinel meaning a remembered slot holds nothing yet; every cache check below compares
        // against it by identity.
        EmptyMarker empty = Sentinels.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        boolean flag = this.flag;
        switch (this.kind) {
            case 0: {
                AccessSetting setting = (AccessSetting) target;
                ParcelWriter paramWriter = (ParcelWriter) p1;
                int paramInt = (Integer) p2;
                // Passes bit 0 of the packed flags and whether the low two bits differ from 2: for
                // example 2 gives (0, false) and 3 gives (1, true). When the call returns false,
                // the whole row group is skipped.
                if (paramWriter.shouldExecute(paramInt & 1, (paramInt & 3) != 2)) {
                    // When flag is set, each toggle shows the inverted value
                    String galleryLabel = StringResources.getString(2131689939, paramWriter);
                    boolean galleryVisible = setting.getCategoryAccessSetting().getGalleryAccessible();
                    // Worked case: gallery accessible true with flag true displays the toggle as
                    // off; with flag false it displays as on.
                    if (flag) {
                        if (!galleryVisible) {
                            galleryVisible = true;
                        } else {
                            galleryVisible = false;
                        }
                    }
                    // The non-short-circuit | makes both change checks run on every pass, even
                    // when the first one already reports a change.
                    boolean galleryChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object galleryToggle = paramWriter.rememberedValue();
                    // The handler is rebuilt only when the setting instance or flag changed or the
                    // slot is still empty; otherwise the cached handler is reused.
                    if (galleryChanged || galleryToggle == empty) {
                        // Variant numbers tie each row to its category: gallery 2, album 3, all
                        // photos 4, all videos 5, music 6, document 7, zip 8, apk 9, application 0
                        // and text message 1.
                        galleryToggle = new SettingToggleLambda(setting, flag, 2);
                        paramWriter.updateRememberedValue(galleryToggle);
                    }
                    Bounds.toggleRow(galleryLabel, galleryVisible, (Mapper) galleryToggle, paramWriter, 0);

                    // Each following block repeats the gallery steps with its own getter and
                    // variant. Blocks run in a fixed order with one rememberedValue read each, so
                    // adding, removing or reordering rows changes the order of those reads.
                    String albumLabel = StringResources.getString(2131689929, paramWriter);
                    boolean albumVisible = setting.getCategoryAccessSetting().getAlbumAccessible();
                    if (flag) {
                        if (!albumVisible) {
                            albumVisible = true;
                        } else {
                            albumVisible = false;
                        }
                    }
                    boolean albumChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object albumToggle = paramWriter.rememberedValue();
                    if (albumChanged || albumToggle == empty) {
                        albumToggle = new SettingToggleLambda(setting, flag, 3);
                        paramWriter.updateRememberedValue(albumToggle);
                    }
                    Bounds.toggleRow(albumLabel, albumVisible, (Mapper) albumToggle, paramWriter, 0);

                    String photoLabel = StringResources.getString(2131689512, paramWriter);
                    boolean photoVisible = setting.getCategoryAccessSetting().getAllPhotoAccessible();
                    if (flag) {
                        if (!photoVisible) {
                            photoVisible = true;
                        } else {
                            photoVisible = false;
                        }
                    }
                    boolean photoChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object photoToggle = paramWriter.rememberedValue();
                    if (photoChanged || photoToggle == empty) {
                        photoToggle = new SettingToggleLambda(setting, flag, 4);
                        paramWriter.updateRememberedValue(photoToggle);
                    }
                    Bounds.toggleRow(photoLabel, photoVisible, (Mapper) photoToggle, paramWriter, 0);

                    String videoLabel = StringResources.getString(2131689513, paramWriter);
                    boolean videoVisible = setting.getCategoryAccessSetting().getAllVideoAccessible();
                    if (flag) {
                        if (!videoVisible) {
                            videoVisible = true;
                        } else {
                            videoVisible = false;
                        }
                    }
                    boolean videoChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object videoToggle = paramWriter.rememberedValue();
                    if (videoChanged || videoToggle == empty) {
                        videoToggle = new SettingToggleLambda(setting, flag, 5);
                        paramWriter.updateRememberedValue(videoToggle);
                    }
                    Bounds.toggleRow(videoLabel, videoVisible, (Mapper) videoToggle, paramWriter, 0);

                    String musicLabel = StringResources.getString(2131689938, paramWriter);
                    boolean musicVisible = setting.getCategoryAccessSetting().getMusicAccessible();
                    if (flag) {
                        if (!musicVisible) {
                            musicVisible = true;
                        } else {
                            musicVisible = false;
                        }
                    }
                    boolean musicChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object musicToggle = paramWriter.rememberedValue();
                    if (musicChanged || musicToggle == empty) {
                        musicToggle = new SettingToggleLambda(setting, flag, 6);
                        paramWriter.updateRememberedValue(musicToggle);
                    }
                    Bounds.toggleRow(musicLabel, musicVisible, (Mapper) musicToggle, paramWriter, 0);

                    String documentLabel = StringResources.getString(2131689933, paramWriter);
                    boolean documentVisible = setting.getCategoryAccessSetting().getDocumentAccessible();
                    if (flag) {
                        if (!documentVisible) {
                            documentVisible = true;
                        } else {
                            documentVisible = false;
                        }
                    }
                    boolean documentChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object documentToggle = paramWriter.rememberedValue();
                    if (documentChanged || documentToggle == empty) {
                        documentToggle = new SettingToggleLambda(setting, flag, 7);
                        paramWriter.updateRememberedValue(documentToggle);
                    }
                    Bounds.toggleRow(documentLabel, documentVisible, (Mapper) documentToggle, paramWriter, 0);

                    String zipLabel = StringResources.getString(2131689941, paramWriter);
                    boolean zipVisible = setting.getCategoryAccessSetting().getZipAccessible();
                    if (flag) {
                        if (!zipVisible) {
                            zipVisible = true;
                        } else {
                            zipVisible = false;
                        }
                    }
                    boolean zipChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object zipToggle = paramWriter.rememberedValue();
                    if (zipChanged || zipToggle == empty) {
                        zipToggle = new SettingToggleLambda(setting, flag, 8);
                        paramWriter.updateRememberedValue(zipToggle);
                    }
                    Bounds.toggleRow(zipLabel, zipVisible, (Mapper) zipToggle, paramWriter, 0);

                    String apkLabel = StringResources.getString(2131689930, paramWriter);
                    boolean apkVisible = setting.getCategoryAccessSetting().getApkAccessible();
                    if (flag) {
                        if (!apkVisible) {
                            apkVisible = true;
                        } else {
                            apkVisible = false;
                        }
                    }
                    boolean apkChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object apkToggle = paramWriter.rememberedValue();
                    if (apkChanged || apkToggle == empty) {
                        apkToggle = new SettingToggleLambda(setting, flag, 9);
                        paramWriter.updateRememberedValue(apkToggle);
                    }
                    Bounds.toggleRow(apkLabel, apkVisible, (Mapper) apkToggle, paramWriter, 0);

                    String appLabel = StringResources.getString(2131689931, paramWriter);
                    boolean appVisible = setting.getCategoryAccessSetting().getApplicationAccessible();
                    if (flag) {
                        if (!appVisible) {
                            appVisible = true;
                        } else {
                            appVisible = false;
                        }
                    }
                    boolean appChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object appToggle = paramWriter.rememberedValue();
                    if (appChanged || appToggle == empty) {
                        // The application row uses variant 0 although it is drawn ninth, so
                        // variant numbers do not follow display order.
                        appToggle = new SettingToggleLambda(setting, flag, 0);
                        paramWriter.updateRememberedValue(appToggle);
                    }
                    Bounds.toggleRow(appLabel, appVisible, (Mapper) appToggle, paramWriter, 0);

                    String textMessageLabel = StringResources.getString(2131689773, paramWriter);
                    boolean textMessageVisible = setting.getCategoryAccessSetting().getTextMessageAccessible();
                    if (flag) {
                        if (!textMessageVisible) {
                            textMessageVisible = true;
                        } else {
                            textMessageVisible = false;
                        }
                    }
                    boolean textChanged = paramWriter.changedInstance(setting) | paramWriter.changed(flag);
                    Object textToggle = paramWriter.rememberedValue();
                    if (textChanged || textToggle == empty) {
                        // Text message uses variant 1 and is the last of the ten rows.
                        textToggle = new SettingToggleLambda(setting, flag, 1);
                        paramWriter.updateRememberedValue(textToggle);
                    }
                    Bounds.toggleRow(textMessageLabel, textMessageVisible, (Mapper) textToggle, paramWriter, 0);
                } else {
                    // When the group is skipped, no getters are read and no handlers are built.
                    paramWriter.skipToGroupEnd();
                }
                // Returns the unit value whether the rows were drawn or skipped.
                return unit;
            }
            case 1: {
                // No run check here: the call always reaches IdleState.show, with changedFlags(1)
                // as the packed flags and p2 unused.
                ClockState clock = (ClockState) target;
                ParcelWriter paramWriter = (ParcelWriter) p1;
                IdleState.show(clock, flag, paramWriter, ValueUtils.changedFlags(1));
                return unit;
            }
            case 2: {
                FileReceiveViewModel targetViewModel = (FileReceiveViewModel) target;
                ParcelWriter paramWriter = (ParcelWriter) p1;
                int paramInt = (Integer) p2;
                if (paramWriter.shouldExecute(paramInt & 1, (paramInt & 3) != 2)) {
                    // The button's third argument is the negation of flag, so flag true passes
                    // false.
                    boolean inverse = !flag;
                    // Only the view model instance keys this cache, since flag goes straight to
                    // the button rather than into the handler.
                    boolean changed = paramWriter.changedInstance(targetViewModel);
                    Object remembered = paramWriter.rememberedValue();
                    if (changed || remembered == empty) {
                        // FileReceiveLambda variant 3 wraps the view model as the click handler.
                        remembered = new FileReceiveLambda(targetViewModel, 3);
                        paramWriter.updateRememberedValue(remembered);
                    }
                    // The cached handler goes first and ExecutorBase.buttonContent seventh; the
                    // remaining arguments are the same constants on every pass.
                    ContextUtils.button((ActionSupplier) remembered, null, inverse, null, null, null, ExecutorBase.buttonContent, paramWriter, 805306368, 506);
                } else {
                    paramWriter.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any kind other than 0, 1 or 2 lands here, so target must then be a Context.
                Context context = (Context) target;
                ParcelWriter paramWriter = (ParcelWriter) p1;
                int paramInt = (Integer) p2;
                if (paramWriter.shouldExecute(paramInt & 1, (paramInt & 3) != 2)) {
                    // Here flag is captured inside the handler, so it is a cache key together with
                    // the context.
                    boolean changed = paramWriter.changed(flag) | paramWriter.changedInstance(context);
                    Object remembered = paramWriter.rememberedValue();
                    if (changed || remembered == empty) {
                        // ContextFlagLambda variant 5 holds both the context and the flag.
                        remembered = new ContextFlagLambda(5, context, flag);
                        paramWriter.updateRememberedValue(remembered);
                    }
                    // The third argument is always false here, unlike kind 2, where it follows
                    // flag.
                    TextButtons.textButton((ActionSupplier) remembered, null, false, null, null, ButtonLabels.label, paramWriter, 1572864, 62);
                } else {
                    paramWriter.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
