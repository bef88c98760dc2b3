/*
 * Holds static helpers for several jobs. They inflate Android animators from XML, open and share
 * received files through intents, search sorted arrays, handle throwables, and compose the
 * settings, profile, file-list, tooltip and top-bar screens. Animator inflation goes from
 * createAnimatorFromXml, which recurses through nested sets, to loadValueAnimator, and both build
 * their value holders through createPropertyValuesHolder. Most composable functions here share one
 * pattern. They open a restart group with a fixed key and merge the caller's changed bits with the
 * composer's own checks into a dirty mask. They skip the body when every field reads unchanged,
 * and fill positional slots once, when nextSlot returns Sentinels.EMPTY. They then store a restart
 * block on the scope returned by endRestartGroup. Static fields hold a lazily built icon, prebuilt
 * composable blocks, empty arrays and transition-state objects created once in the static
 * initializer.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.compose.foundation.R$string;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb;
import app.eleven.com.fastfiletransfer.preference.AccessSettingConfig;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.UserKt;

import com.umeng.umzid.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated itself; every
 * member is reached through the class name.
 */
public abstract class ColorProvider {
   public static VectorIcon cachedIcon;
   /**
    * Filled by outlinedCircle on its first call and returned as is on every later call; null until
    * then.
    */
   public static VectorIcon circleIcon;
   public static final float defaultSize;
   /**
    * Eleven prebuilt ComposableBlock singletons, all created in the static initializer, each with
    * its own fixed integer key and a false third argument.
    */
   public static final ComposableBlock composableLambda1;
   public static final ComposableBlock composableLambda2;
   public static final ComposableBlock composableLambda3;
   public static final ComposableBlock composableLambda4;
   public static final ComposableBlock composableLambda5;
   public static final ComposableBlock composableLambda6;
   public static final ComposableBlock composableLambda7;
   public static final ComposableBlock composableLambda8;
   public static final ComposableBlock composableLambda9;
   public static final ComposableBlock composableLambda10;
   public static final ComposableBlock composableLambda11;
   /**
    * Zero-length arrays shared by every reader; having no elements, they cannot be modified
    * through any index.
    */
   public static final int[] emptyIntArray;
   public static final long[] emptyLongArray;
   public static final Object[] emptyObjectArray;
   /**
    * ChromaticityPoint constants built from the literal x,y pairs in the static initializer;
    * d50Xyz beside them is a three-element array whose middle entry is 1.0.
    */
   public static final ChromaticityPoint whitePointA;
   public static final ChromaticityPoint whitePointB;
   public static final ChromaticityPoint whitePointC;
   public static final ChromaticityPoint whitePointD;
   public static final float[] d50Xyz;
   public static final ThrowHelper lazyTextStyle;
   public static final ColorToken inverseSurfaceColor;
   public static final ShapeToken cornerExtraSmallShape;
   public static final ColorToken inverseOnSurfaceColor;
   public static final TextStyleToken bodySmallTypography;
   /**
    * Five transition-state objects, each pairing a SaveLambda with a RestoreLambda around the
    * constant 5, the same shape that createTransitionState builds from caller callbacks.
    */
   public static final DocumentFileWrapper itemEnterTransition;
   public static final DocumentFileWrapper itemExitTransition;
   public static final DocumentFileWrapper itemScaleTransition;
   public static final DocumentFileWrapper itemFadeTransition;
   public static final DocumentFileWrapper itemSlideTransition;
   public static final EmptyMarker emptyState;
   public static final Object lock;
   public static final KeyHolder defaultKey;

   static {
      defaultSize = 30.0F;
      ShapeSupplierA supplier = new ShapeSupplierA(29);
      // Each ComposableBlock pairs a fixed integer key with the lambda object built on the line
      // before it, and each of them gets false as its third argument.
      composableLambda1 = new ComposableBlock(2069941592, supplier, false);
      ShapeSupplierB supplier0 = new ShapeSupplierB(0);
      composableLambda2 = new ComposableBlock(1958442622, supplier0, false);
      ShapeSupplierB supplier1 = new ShapeSupplierB(1);
      composableLambda3 = new ComposableBlock(-388794241, supplier1, false);
      ShapeSupplierB supplier2 = new ShapeSupplierB(2);
      composableLambda4 = new ComposableBlock(1558936192, supplier2, false);
      ShapeSupplierB supplier3 = new ShapeSupplierB(3);
      composableLambda5 = new ComposableBlock(-788300671, supplier3, false);
      ShapeSupplierB supplier4 = new ShapeSupplierB(4);
      composableLambda6 = new ComposableBlock(-384441350, supplier4, false);
      ShapeSupplierB supplier5 = new ShapeSupplierB(5);
      new ComposableBlock(-48016157, supplier5, false);
      ContentLambda content12 = new ContentLambda(12);
      composableLambda7 = new ComposableBlock(-1548563122, content12, false);
      ContentLambda content13 = new ContentLambda(13);
      composableLambda8 = new ComposableBlock(-1447174153, content13, false);
      ContentLambda content14 = new ContentLambda(14);
      composableLambda9 = new ComposableBlock(833784351, content14, false);
      ContentLambda content15 = new ContentLambda(15);
      composableLambda10 = new ComposableBlock(1737308450, content15, false);
      SlotLambda slot = new SlotLambda(14);
      composableLambda11 = new ComposableBlock(776165720, slot, false);
      // Created here once, so these public static finals keep the same identity for the life of
      // the class.
      emptyIntArray = new int[0];
      emptyLongArray = new long[0];
      emptyObjectArray = new Object[0];
      whitePointA = new ChromaticityPoint(0.31006F, 0.31616F);
      whitePointB = new ChromaticityPoint(0.34567F, 0.3585F);
      whitePointC = new ChromaticityPoint(0.32168F, 0.33767F);
      whitePointD = new ChromaticityPoint(0.31271F, 0.32902F);
      d50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
      lazyTextStyle = new ThrowHelper(15);
      inverseSurfaceColor = ColorToken.InverseSurface;
      cornerExtraSmallShape = ShapeToken.CornerExtraSmall;
      inverseOnSurfaceColor = ColorToken.InverseOnSurface;
      bodySmallTypography = TextStyleToken.BodySmall;
      // The SaveLambda and RestoreLambda numbers run in step, 25 with 14 up to 29 with 18, and
      // every wrapper gets the constant 5 between them.
      SaveLambda save25 = new SaveLambda(25);
      RestoreLambda restore14 = new RestoreLambda(14);
      itemEnterTransition = new DocumentFileWrapper(save25, 5, restore14);
      SaveLambda save26 = new SaveLambda(26);
      RestoreLambda restore15 = new RestoreLambda(15);
      itemExitTransition = new DocumentFileWrapper(save26, 5, restore15);
      SaveLambda save27 = new SaveLambda(27);
      RestoreLambda restore16 = new RestoreLambda(16);
      itemScaleTransition = new DocumentFileWrapper(save27, 5, restore16);
      SaveLambda save28 = new SaveLambda(28);
      RestoreLambda restore17 = new RestoreLambda(17);
      itemFadeTransition = new DocumentFileWrapper(save28, 5, restore17);
      SaveLambda save29 = new SaveLambda(29);
      RestoreLambda restore18 = new RestoreLambda(18);
      itemSlideTransition = new DocumentFileWrapper(save29, 5, restore18);
      emptyState = new EmptyMarker(22);
      lock = new Object();
      defaultKey = new KeyHolder(0);
   }

   /**
    * Builds one PropertyValuesHolder from two TypedArray slots, fromId and toId, choosing how to
    * read them by valueType. Code 2 morphs path data, 0 reads floats, and every other code,
    * including 3 for colors, reads ints. Code 4 means "infer": it becomes 3 or 0 from the value
    * types found. Color code 3 also gets the ARGB evaluator. Either end alone gives a one-value
    * holder. The result is null for a path pair where neither string parses, or for the int branch
    * when both slots are empty.
    */
   public static PropertyValuesHolder createPropertyValuesHolder(TypedArray array, int valueType, int fromId, int toId,
         String propertyName) {
      // peekValue returns the raw TypedValue without resolving it, or null when the attribute is
      // absent; hasFrom records that presence as 1 or 0.
      TypedValue fromValue = array.peekValue(fromId);
      int hasFrom;
      if (fromValue != null) {
         hasFrom = 1;
      } else {
         hasFrom = 0;
      }
      // An absent slot leaves type 0, which lies outside the color range 28 to 31, so the later
      // isColorType tests treat it as non-color.
      int fromType;
      if (hasFrom != 0) {
         fromType = fromValue.type;
      } else {
         fromType = 0;
      }
      TypedValue toValue = array.peekValue(toId);
      int hasTo;
      if (toValue != null) {
         hasTo = 1;
      } else {
         hasTo = 0;
      }
      int toType;
      if (hasTo != 0) {
         toType = toValue.type;
      } else {
         toType = 0;
      }
      // Inference: code 4 turns into 3 when either end is a color literal, otherwise into 0.
      // Example: valueFrom given as a color with valueTo absent gives 3; two plain numbers give 0.
      if (valueType == 4) {
         if (hasFrom != 0 && isColorType(fromType) || hasTo != 0 && isColorType(toType)) {
            valueType = 3;
         } else {
            valueType = 0;
         }
      }
      // Only code 0 takes the float branch; 1, 3 and any other non-path code fall through to the
      // int branch below.
      int isFloat = valueType == 0 ? 1 : 0;
      PropertyValuesHolder holder = null;
      // Path morphing: both strings are parsed into segment arrays, and a null array is treated as
      // an absent end.
      if (valueType == 2) {
         String fromString = array.getString(fromId);
         String toString = array.getString(toId);
         PathSegment[] fromNodes = Clamp.parsePathData(fromString);
         PathSegment[] toNodes = Clamp.parsePathData(toString);
         if (fromNodes != null || toNodes != null) {
            if (fromNodes != null) {
               PathEvaluator evaluator = new PathEvaluator();
               if (toNodes != null) {
                  // A morph needs both ends to have matching segment sequences; a mismatch is
                  // rejected with an InflateException naming both strings.
                  if (!Clamp.sameSegmentTypes(fromNodes, toNodes)) {
                     throw new InflateException(" Can't morph from " + fromString + " to " + toString);
                  }
                  return PropertyValuesHolder.ofObject(propertyName, evaluator, fromNodes, toNodes);
               }
               // Only the from end parsed, so the holder carries that single node array, still
               // interpolated by a PathEvaluator.
               return PropertyValuesHolder.ofObject(propertyName, evaluator, new Object[]{fromNodes});
            }
            if (toNodes != null) {
               return PropertyValuesHolder.ofObject(propertyName, new PathEvaluator(), new Object[]{toNodes});
            }
         }
         // Reached when neither end produced a node array; the caller then gets no holder for this
         // path.
         return null;
      }
      EvaluatorHolder evaluator;
      // The ARGB evaluator is picked here but attached only at the end, after a holder exists.
      if (valueType == 3) {
         evaluator = EvaluatorHolder.ARGB;
      } else {
         evaluator = null;
      }
      if (isFloat != 0) {
         if (hasFrom != 0) {
            float fromFloat;
            // Type 5 is TypedValue.TYPE_DIMENSION; getDimension converts the unit (dp, sp and so
            // on) to pixels with the array's metrics, while other types go through getFloat.
            if (fromType == 5) {
               fromFloat = array.getDimension(fromId, 0.0F);
            } else {
               fromFloat = array.getFloat(fromId, 0.0F);
            }
            holder = hasTo != 0
                  ? PropertyValuesHolder.ofFloat(propertyName, fromFloat,
                  toType == 5 ? array.getDimension(toId, 0.0F) : array.getFloat(toId, 0.0F))
                  : PropertyValuesHolder.ofFloat(propertyName, fromFloat);
         } else {
            // No from value: the to slot is read even if it is empty too, in which case getFloat
            // returns its 0 default and the holder gets the single value 0.0.
            holder = PropertyValuesHolder.ofFloat(propertyName,
                  toType == 5 ? array.getDimension(toId, 0.0F) : array.getFloat(toId, 0.0F));
         }
      } else if (hasFrom != 0) {
         // Int branch: a dimension is cast to int, which truncates toward zero (10.7 px becomes
         // 10); colors go through getColor; anything else through getInt.
         int fromInt;
         if (fromType == 5) {
            fromInt = (int) array.getDimension(fromId, 0.0F);
         } else if (isColorType(fromType)) {
            fromInt = array.getColor(fromId, 0);
         } else {
            fromInt = array.getInt(fromId, 0);
         }
         if (hasTo != 0) {
            holder = PropertyValuesHolder.ofInt(propertyName, fromInt,
                  toType == 5 ? (int) array.getDimension(toId, 0.0F)
                  : isColorType(toType) ? array.getColor(toId, 0) : array.getInt(toId, 0));
         } else {
            holder = PropertyValuesHolder.ofInt(propertyName, fromInt);
         }
      } else if (hasTo != 0) {
         holder = PropertyValuesHolder.ofInt(propertyName,
               toType == 5 ? (int) array.getDimension(toId, 0.0F)
               : isColorType(toType) ? array.getColor(toId, 0) : array.getInt(toId, 0));
      }
      // Only color code 3 sets an evaluator, and only once a holder was built.
      if (holder != null && evaluator != null) {
         holder.setEvaluator(evaluator);
      }
      return holder;
   }

   /**
    * Routes an uncaught coroutine failure to the handler stored in the context under
    * EXCEPTION_HANDLER_KEY, or to GlobalExceptionHandling.handleUncaught when there is none. If
    * the handler itself throws, its error is wrapped in a RuntimeException with the original
    * failure added as suppressed, and the wrapper goes to global handling instead. A handler that
    * rethrows the very same throwable has it reported as is.
    */
   public static final void handleCoroutineException(CoroutineEnv context, Throwable e) {
      try {
         ExceptionHandler handler = (ExceptionHandler) context.get(VerticalSpacing.EXCEPTION_HANDLER_KEY);
         if (handler != null) {
            handler.handleException(context, e);
            return;
         }
      } catch (Throwable handlerError) {
         // Identity test: when the handler rethrew e itself, e is passed on unwrapped instead of
         // being wrapped and added to its own wrapper.
         if (e != handlerError) {
            RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception",
                  handlerError);
            ThrowableUtils.addSuppressed(wrapped, e);
            e = wrapped;
         }
         GlobalExceptionHandling.handleUncaught(context, e);
         return;
      }
      // Reached only when the context has no handler under that key.
      GlobalExceptionHandling.handleUncaught(context, e);
   }

   /**
    * TypedValue types 28 through 31 are the color-int types (TYPE_FIRST_COLOR_INT to
    * TYPE_LAST_COLOR_INT). Any other type, including 0 used here for a missing value, is not a
    * color.
    */
   public static boolean isColorType(int type) {
      return type >= 28 && type <= 31;
   }

   /**
    * Builds the same DocumentFileWrapper shape as the five static transition fields, but from
    * caller callbacks. save is adapted into a one-argument FunctionAdapter, and restore is passed
    * through UiSupport.checkArity(1, …), before both are stored around the constant 5.
    */
   public static final DocumentFileWrapper createTransitionState(BiCallback save, Callback restore) {
      FunctionAdapter adapter = new FunctionAdapter(1, save);
      UiSupport.checkArity(1, restore);
      return new DocumentFileWrapper(adapter, 5, restore);
   }

   /**
    * Fills a ValueAnimator from the current animator or objectAnimator tag. It sets timing, repeat
    * settings, a value holder built from valueFrom and valueTo, and an interpolator. For an
    * ObjectAnimator it also sets either a property name or a motion path sampled into x and y
    * holders. A null animator makes it create a new ValueAnimator; otherwise the given one is
    * filled in place and returned. It returns null only when pathData fails to parse.
    */
   public static ValueAnimator loadValueAnimator(Context context, Resources resources, Resources.Theme theme,
         AttributeSet set, ObjectAnimator animator, XmlPullParser parser) {
      // ANIMATOR indices read below: 0 interpolator, 1 duration, 2 startOffset, 3 repeatCount, 4
      // repeatMode, 5 valueFrom, 6 valueTo, 7 valueType. PROPERTY_ANIMATOR indices: 0
      // propertyName, 1 pathData, 2 propertyXName, 3 propertyYName.
      TypedArray array = AttrUtils.obtainAttributes(resources, theme, set, SettingsSection.ANIMATOR);
      TypedArray propertyArray = AttrUtils.obtainAttributes(resources, theme, set, SettingsSection.PROPERTY_ANIMATOR);
      ValueAnimator result;
      if (animator == null) {
         result = new ValueAnimator();
      } else {
         result = animator;
      }
      // Each attribute is read from the array only when the tag carries it; otherwise a fixed
      // default applies: 300 ms duration, 0 start delay, repeat count 0 and repeat mode 1, which
      // is ValueAnimator.RESTART.
      long duration = AttrUtils.hasAttribute(parser, "duration") ? array.getInt(1, 300) : 300;
      long startDelay = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startOffset") != null
            ? array.getInt(2, 0) : 0;
      int valueType;
      // 4 is the "not given" code; it triggers inference from the actual value types below.
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") != null) {
         valueType = array.getInt(7, 4);
      } else {
         valueType = 4;
      }
      // A value holder is built only when the tag has both valueFrom and valueTo; with either
      // missing, result keeps whatever values it already had.
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueFrom") != null
            && parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueTo") != null) {
         // Same inference as in createPropertyValuesHolder, done here first; it always yields 0 or
         // 3, so that method's own inference step is then skipped.
         if (valueType == 4) {
            TypedValue fromValue = array.peekValue(5);
            int hasFrom;
            if (fromValue != null) {
               hasFrom = 1;
            } else {
               hasFrom = 0;
            }
            int fromType = hasFrom != 0 ? fromValue.type : 0;
            TypedValue toValue = array.peekValue(6);
            int hasTo;
            if (toValue != null) {
               hasTo = 1;
            } else {
               hasTo = 0;
            }
            int toType = hasTo != 0 ? toValue.type : 0;
            if (hasFrom != 0 && isColorType(fromType) || hasTo != 0 && isColorType(toType)) {
               valueType = 3;
            } else {
               valueType = 0;
            }
         }
         // The holder gets an empty property name; for an ObjectAnimator the real target comes
         // from the property block below.
         PropertyValuesHolder holder = createPropertyValuesHolder(array, valueType, 5, 6, "");
         if (holder != null) {
            result.setValues(holder);
         }
      }
      result.setDuration(duration);
      result.setStartDelay(startDelay);
      result.setRepeatCount(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatCount")
            != null ? array.getInt(3, 0) : 0);
      result.setRepeatMode(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatMode")
            != null ? array.getInt(4, 1) : 1);
      // The cast is reached only when an ObjectAnimator was passed in; a plain ValueAnimator
      // skips this block.
      if (propertyArray != null && animator != null) {
         ObjectAnimator objectAnimator = (ObjectAnimator) result;
         // pathData switches to motion along a path: the path is sampled into x and y float arrays
         // that become one or two float holders, replacing any values set above.
         String pathData = AttrUtils.getNamedString(propertyArray, parser, "pathData", 1);
         if (pathData != null) {
            String xName = AttrUtils.getNamedString(propertyArray, parser, "propertyXName", 2);
            String yName = AttrUtils.getNamedString(propertyArray, parser, "propertyYName", 3);
            // At least one target property is required; when only one is named, only that
            // coordinate is animated.
            if (xName == null && yName == null) {
               throw new InflateException(propertyArray.getPositionDescription()
                     + " propertyXName or propertyYName is needed for PathData");
            }
            Path path = new Path();
            PathSegment[] nodes = Clamp.parsePathData(pathData);
            // A malformed path is reported through ThrowHelper.reportParseError, and the method
            // returns null instead of an animator.
            try {
               PathSegment.toPath(nodes, path);
            } catch (RuntimeException e) {
               ThrowHelper.reportParseError("Error in parsing ".concat(pathData), e);
               return null;
            }
            PathMeasure measure = new PathMeasure(path, false);
            // Cumulative contour lengths, so entry i is where contour i starts along the whole
            // path. Example: contours of length 10 and 6 give [0, 10, 16].
            ArrayList contourEnds = new ArrayList<>();
            contourEnds.add(Float.valueOf(0.0F));
            float totalLength = 0.0F;
            // A do-while is needed because a new PathMeasure already sits on the first contour;
            // nextContour returns false after the last one.
            do {
               totalLength = measure.getLength() + totalLength;
               contourEnds.add(Float.valueOf(totalLength));
            } while (measure.nextContour());
            // A second measure starts again at the first contour for sampling, since the first
            // measure has already advanced past every contour.
            PathMeasure contourMeasure = new PathMeasure(path, false);
            // One sample per half unit of length plus the end point, capped at 100. Example:
            // length 20 gives min(100, 41) = 41 samples 0.5 apart; length 80 gives 100 samples
            // 80/99, about 0.808, apart.
            int pointCount = Math.min(100, (int) (totalLength / 0.5F) + 1);
            float[] xValues = new float[pointCount];
            float[] yValues = new float[pointCount];
            float[] position = new float[2];
            float step = totalLength / (pointCount - 1);
            float distance = 0.0F;
            int contour = 0;
            for (int index = 0; index < pointCount; index++) {
               // getPosTan takes a distance within the current contour, so that contour's start
               // offset is subtracted from the overall distance.
               contourMeasure.getPosTan(distance - (Float) contourEnds.get(contour), position, null);
               xValues[index] = position[0];
               yValues[index] = position[1];
               int nextContour = contour + 1;
               distance += step;
               // Moves to the next contour once the running distance passes its end. With ends [0,
               // 10, 16] and step 0.5, samples from 0 up to 10.0 lie on contour 0, and the one at
               // 10.5 is taken 0.5 into contour 1.
               if (nextContour < contourEnds.size() && distance > (Float) contourEnds.get(nextContour)) {
                  contourMeasure.nextContour();
                  contour = nextContour;
               }
            }
            PropertyValuesHolder xHolder;
            if (xName != null) {
               xHolder = PropertyValuesHolder.ofFloat(xName, xValues);
            } else {
               xHolder = null;
            }
            PropertyValuesHolder yHolder;
            if (yName != null) {
               yHolder = PropertyValuesHolder.ofFloat(yName, yValues);
            } else {
               yHolder = null;
            }
            // Only non-null holders are passed, and at least one is non-null because a missing
            // pair of names was rejected above.
            if (xHolder == null) {
               objectAnimator.setValues(yHolder);
            } else if (yHolder == null) {
               objectAnimator.setValues(xHolder);
            } else {
               objectAnimator.setValues(xHolder, yHolder);
            }
         } else {
            // No path: the plain propertyName attribute names the target, to pair with the unnamed
            // holder set earlier.
            objectAnimator.setPropertyName(AttrUtils.getNamedString(propertyArray, parser, "propertyName", 0));
         }
      }
      int resourceId;
      // The interpolator is loaded only for a positive resource id; 0 means the attribute was
      // absent or unresolved, leaving whatever interpolator the animator already has.
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") != null) {
         resourceId = array.getResourceId(0, 0);
      } else {
         resourceId = 0;
      }
      if (resourceId > 0) {
         result.setInterpolator(AnimationUtils.loadInterpolator(context, resourceId));
      }
      // Both arrays are recycled only after their last read on this path.
      array.recycle();
      if (propertyArray != null) {
         propertyArray.recycle();
      }
      return result;
   }

   /**
    * Opens a received file in another app with ACTION_VIEW, typed with the MIME type that
    * MimeTypeMap gives for the extension of the file's name. A missing file shows one toast, and
    * an intent that no app handles shows another. A name without an extension returns without
    * doing anything.
    */
   public static final void openFile(Context context, ReceivedFile file) {
      // getClass() on each argument acts as a null check: a null argument throws
      // NullPointerException before any work starts.
      context.getClass();
      file.getClass();
      String path = file.path;
      String[] extensions = FileUtils.EXTENSIONS;
      // Existence is checked on the stored path; the display name is only used to find the
      // extension.
      if (!new File(path).exists()) {
         Toast.makeText(context, 2131689651, 0).show();
         return;
      }
      Intent intent = new Intent("android.intent.action.VIEW");
      MimeTypeMap singleton = MimeTypeMap.getSingleton();
      String extension = FileUtils.extensionOf(file.name);
      if (!TextUtils.isEmpty(extension)) {
         // The MIME type may be null for an unknown extension; it is set on the intent either way.
         String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension);
         // On API 24 and later the file is exposed as a FileProvider content URI. Flag 1 is
         // FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read it. 268435456 is
         // FLAG_ACTIVITY_NEW_TASK, which startActivity requires when context is not an Activity.
         if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(context, ProcessHelper.getFileProviderAuthority(context), new File(path));
            intent.addFlags(1);
            intent.addFlags(268435456);
            intent.setDataAndType(uri, mimeTypeFromExtension);
         } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), mimeTypeFromExtension);
            intent.addFlags(268435456);
         }
         try {
            context.startActivity(intent);
            return;
         } catch (ActivityNotFoundException e) {
            Toast.makeText(context, 2131689796, 0).show();
            return;
         }
      }
   }

   public static final void shareFiles(Context context, List files) {
      context.getClass();
      Intent intent;
      if (files.size() > 1) {
         Intent multiIntent = new Intent("android.intent.action.SEND_MULTIPLE");
         multiIntent.setType("*/*");
         ArrayList uris;
         if (Build.VERSION.SDK_INT >= 24) {
            multiIntent.addFlags(1);
            Iterable iterable = (Iterable) files;
            // sizeOrDefault only sets the initial capacity; one URI is added per file, in list
            // order.
            uris = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
            for (ReceivedFile file : (Iterable<ReceivedFile>) iterable) {
               uris.add(FileProvider.getUriForFile(context, ProcessHelper.getFileProviderAuthority(context),
                     new File(file.path)));
            }
         } else {
            Iterable iterable = (Iterable) files;
            uris = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable));
            for (ReceivedFile file : (Iterable<ReceivedFile>) iterable) {
               uris.add(Uri.fromFile(new File(file.path)));
            }
         }
         multiIntent.addFlags(268435456);
         // The URIs are copied into a fresh ArrayList that becomes the EXTRA_STREAM list.
         ArrayList streams = new ArrayList<>();
         streams.addAll(uris);
         intent = multiIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
      } else if (files.size() == 1) {
         // ListUtils.first takes the only element; the size test just above guarantees there is
         // exactly one.
         ReceivedFile file = (ReceivedFile) ListUtils.first(files);
         Intent singleIntent = new Intent("android.intent.action.SEND");
         singleIntent.setType("*/*");
         Uri uri;
         if (Build.VERSION.SDK_INT >= 24) {
            singleIntent.addFlags(1);
            uri = FileProvider.getUriForFile(context, ProcessHelper.getFileProviderAuthority(context), new File(file.path));
         } else {
            uri = Uri.fromFile(new File(file.path));
         }
         singleIntent.putExtra("android.intent.extra.STREAM", uri);
         // addFlags returns the same intent, so intent ends up as the fully built SEND intent.
         intent = singleIntent.addFlags(268435456);
      } else {
         intent = null;
      }
      if (intent != null) {
         try {
            // Launched through ContextUtils.startShareActivity; an ActivityNotFoundException from
            // it is caught the same way as in openFile.
            ContextUtils.startShareActivity(context, intent);
            return;
         } catch (ActivityNotFoundException e) {
            Toast.makeText(context, 2131689796, 0).show();
            return;
         }
      }
   }

   /**
    * Formats an object as its simple class name, followed by @ and its identity hash in at least
    * seven lowercase hex digits. Anonymous classes use their full binary name instead, because
    * their simple name is empty. Example: a Foo whose identity hash is 255 gives Foo@00000ff.
    */
   public static final String objectToString(Object o) {
      return (o.getClass().isAnonymousClass() ? o.getClass().getName() : o.getClass().getSimpleName()) + "@"
            + String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(o))}, 1));
   }

   /**
    * Decides whether to attach a Cancelled marker to e. It returns false at once if e already
    * carries a suppressed Cancelled. It then asks ownerSupplier for a SubscriptionOwner. A null
    * owner leaves the result false. A strict owner only has its entries null-checked and also
    * leaves it false. A non-strict owner with at least one entry gives true, and new
    * Cancelled(owner) is attached to e. Failures from the supplier or the entry checks are
    * attached to e as suppressed rather than thrown. Anything thrown outside those guards is
    * rethrown unchanged.
    */
   public static final boolean collectSuppressed(Throwable e, ActionSupplier ownerSupplier) {
      try {
         e.getClass();
         // Below major version 19 getSuppressed is invoked through the reflected Method when it
         // was found; otherwise the list is empty. Any other version, including an unknown null
         // one, calls getSuppressed directly.
         Integer version = JavaVersionInfo.MAJOR;
         Throwable failure = null;
         List list;
         if (version != null && version.intValue() < 19) {
            Method getSuppressed = SuppressedReflection.GET_SUPPRESSED;
            if (getSuppressed != null) {
               Object result = getSuppressed.invoke(e, null);
               if (result != null) {
                  list = Arrays.asList((Throwable[]) result);
                  list.getClass();
               } else {
                  list = NoItems.INSTANCE;
               }
            } else {
               list = NoItems.INSTANCE;
            }
         } else {
            Throwable[] suppressed = e.getSuppressed();
            suppressed.getClass();
            list = Arrays.asList(suppressed);
            list.getClass();
         }
         int size = ((Collection) list).size();
         boolean found = false;
         // A suppressed Cancelled means e was already marked, so the method stops with false and
         // attaches nothing.
         for (int i = 0; i < size; i++) {
            if ((Throwable) list.get(i) instanceof Cancelled) {
               return false;
            }
         }
         // Labelled blocks: break collect skips the Cancelled creation and goes straight to
         // recording the failure; break check only skips the entry inspection, leaving found
         // false.
         collect: {
            SubscriptionOwner owner;
            check: {
               boolean strict;
               try {
                  owner = (SubscriptionOwner) ownerSupplier.get();
                  if (owner == null) {
                     break check;
                  }
                  strict = owner.strict;
               } catch (Throwable error) {
                  failure = error;
                  break collect;
               }
               List entries = owner.entries;
               try {
                  // Strict owners have their entries null-checked (getClass throws on a null
                  // entry) but never set found.
                  if (strict) {
                     int entryCount = ((Collection) entries).size();
                     for (int i = 0; i < entryCount; i++) {
                        ((SubscriptionEntry) entries.get(i)).getClass();
                     }
                  } else if (!((Collection) entries).isEmpty()) {
                     // For a non-strict owner, any entry at all is enough to mark e.
                     found = true;
                  }
               } catch (Throwable error) {
                  failure = error;
                  break collect;
               }
            }
            try {
               if (found) {
                  // requireNonNull cannot fail here, since found only becomes true after a
                  // non-null owner was read.
                  failure = new Cancelled(Objects.requireNonNull(owner));
               }
            } catch (Throwable error) {
               failure = error;
            }
         }
         // At most one throwable is attached: the new Cancelled, or the first failure met along
         // the way.
         if (failure != null) {
            ThrowableUtils.addSuppressed(e, failure);
         }
         return found;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword is only there so the compiler sees the
         // method end.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Shows a choice setting for the access configuration. The current choice comes from
    * AccessSettingManager.accessConfigFlow and the choice list from a remembered rules state.
    * Confirming runs a ToggleAndNotifyAction that holds the DAO from AccessSettingDb. Nothing is
    * drawn while the flow's value is null. Slots are read in a fixed order: DAO, rules, expanded
    * flag, selection, task scope, then the three callbacks. Adding, removing or reordering one
    * shifts every slot after it.
    */
   public static final void clipboardSyncToggle(int changed, ParcelWriter composer) {
      composer.begin(1349765821);
      ComposerScope scope;
      ShapeSupplierA restart;
      // With no parameters to compare, changed & 1 is the force bit given to shouldUpdate, and
      // changed != 0 is the only other signal.
      if (composer.shouldUpdate(changed & 1, changed != 0)) {
         AccessSettingConfig value = (AccessSettingConfig) StateFactory.collectAsState(AccessSettingManager.accessConfigFlow,
               composer).getValue();
         // Null config: the restart group is closed early with a restart block built with 7
         // instead of the 8 used at the normal end, and nothing else is emitted.
         if (value == null) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new ShapeSupplierA(changed, 7);
               scope.block = restart;
               return;
            }
            return;
         }
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Object daoSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         // First composition: nextSlot returns Sentinels.EMPTY, so the DAO is fetched once and
         // stored; later compositions read the stored instance back.
         if (daoSlot == empty) {
            daoSlot = AccessSettingDb.Companion.getInstance(context).accessSettingDao();
            composer.setSlot(daoSlot);
         }
         AccessSettingDataSource dao = (AccessSettingDataSource) daoSlot;
         Object rulesSlot = composer.nextSlot();
         if (rulesSlot == empty) {
            // Rules start as an empty list; no code in this method writes them, only the callbacks
            // that receive the state can.
            rulesSlot = StateFactory.mutableStateOf(NoItems.INSTANCE);
            composer.setSlot(rulesSlot);
         }
         MutableValue rules = (MutableValue) rulesSlot;
         Object expandedSlot = composer.nextSlot();
         if (expandedSlot == empty) {
            expandedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(expandedSlot);
         }
         MutableValue expanded = (MutableValue) expandedSlot;
         Object selectionSlot = composer.nextSlot();
         if (selectionSlot == empty) {
            selectionSlot = new RouteState(0);
            composer.setSlot(selectionSlot);
         }
         RouteState selection = (RouteState) selectionSlot;
         Object scopeSlot = composer.nextSlot();
         if (scopeSlot == empty) {
            scopeSlot = DelayUtil.rememberScope(composer);
            composer.setSlot(scopeSlot);
         }
         TaskScope taskScope = (TaskScope) scopeSlot;
         String title = StringResources.stringResource(2131689605, composer);
         String current;
         // A default config shows a localized label from a string resource; any other shows its
         // own name.
         if (value.isDefault()) {
            current = GroupedResources.replaceGroupString(composer, 44852996, 2131689606, composer, false);
         } else {
            composer.startReplaceGroup(44854657);
            composer.endGroup(false);
            current = value.getName();
         }
         Iterable ruleItems = (Iterable) (List) rules.getValue();
         ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(ruleItems));
         // Each choice follows the same rule: default rules show the localized label, others their
         // name. A null name throws from getClass before it reaches the list.
         for (PendingWork rule : (Iterable<PendingWork>) ruleItems) {
            String name;
            if (rule.isDefault) {
               name = context.getString(2131689606);
            } else {
               name = rule.name;
            }
            name.getClass();
            names.add(name);
         }
         // The selection index and the expanded flag are read fresh each composition, so changes
         // made by the callbacks show on the next pass.
         int selectedIndex = selection.intValue();
         boolean isExpanded = (Boolean) expanded.getValue();
         Object dismissSlot = composer.nextSlot();
         if (dismissSlot == empty) {
            dismissSlot = new ToggleCallback(expanded, 8);
            composer.setSlot(dismissSlot);
         }
         // dismiss and select are created once and never rebuilt, because they capture only
         // remembered objects that keep their identity across compositions.
         ActionSupplier dismiss = (ActionSupplier) dismissSlot;
         Object selectSlot = composer.nextSlot();
         if (selectSlot == empty) {
            selectSlot = new SwitchingCallback(rules, selection, expanded);
            composer.setSlot(selectSlot);
         }
         Callback select = (Callback) selectSlot;
         // Uses | rather than || so every changed() call runs on every pass, keeping the same
         // sequence of calls each time.
         boolean depsChanged = composer.changed(taskScope) | composer.changed(dao) | composer.changed(value);
         Object confirmSlot = composer.nextSlot();
         // The confirm action is rebuilt whenever the scope, DAO or config changed, so it always
         // holds the current config.
         if (depsChanged || confirmSlot == empty) {
            ToggleAndNotifyAction action = new ToggleAndNotifyAction(taskScope, dao, rules, value, selection, expanded);
            composer.setSlot(action);
            confirmSlot = action;
         }
         SettingsSection.choiceSetting(title, null, current, isExpanded, names, selectedIndex, dismiss, select,
               (ActionSupplier) confirmSlot, composer, 14155776, 2);
      } else {
         composer.skipCurrentGroup();
      }
      // Normal exit. The restart block is stored only when endRestartGroup returns a scope; a null
      // scope leaves nothing to store.
      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      restart = new ShapeSupplierA(changed, 8);
      scope.block = restart;
   }

   /**
    * Composes the user screen. It collects seven flows from the view model and starts four
    * launched effects keyed on Unit. It then renders userProfileHeader and shows the notice,
    * action and login dialogs according to flow values and remembered flags. It also registers an
    * activity-result launcher whose callback captures the context.
    */
   public static final void userPanel(UserViewModel viewModel, CoroutineContextLike modifier, ParcelWriter composer,
         int changed) {
      composer.begin(92848207);
      // dirty packs two 3-bit fields: viewModel in bits 1 to 3 (4 changed, 2 same) and modifier in
      // bits 4 to 6 (32 changed, 16 same). Example: both unchanged give 2 | 16 = 18, so (dirty &
      // 0x13) == 18 with bit 0 clear lets the body be skipped.
      int dirty = changed | (composer.changed(viewModel) ? 4 : 2) | (composer.changedRef(modifier) ? 32 : 16);
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         User currentUser = (User) StateFactory.collectAsState(viewModel.userFlow, composer).getValue();
         NoticeInfo notice = (NoticeInfo) StateFactory.collectAsState(viewModel.noticeFlow, composer).getValue();
         ProfileOptions options = (ProfileOptions) StateFactory.collectAsState(viewModel.optionsFlow, composer).getValue();
         ConnectionStatus status = (ConnectionStatus) StateFactory.collectAsState(viewModel.statusFlow, composer).getValue();
         UnlockVipUiState unlockState = (UnlockVipUiState) StateFactory.collectAsState(viewModel.unlockFlow, composer)
               .getValue();
         boolean loggedIn = (Boolean) StateFactory.collectAsState(viewModel.loggedInFlow, composer).getValue();
         boolean noticeVisible = (Boolean) StateFactory.collectAsState(viewModel.noticeVisibleFlow, composer).getValue();
         // Three remembered flags, in fixed order: action dialog, loaded, login dialog; each
         // starts false.
         Object dialogSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (dialogSlot == empty) {
            dialogSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(dialogSlot);
         }
         MutableValue actionDialogState = (MutableValue) dialogSlot;
         Object loadedSlot = composer.nextSlot();
         if (loadedSlot == empty) {
            loadedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(loadedSlot);
         }
         MutableValue loadedState = (MutableValue) loadedSlot;
         Object loginSlot = composer.nextSlot();
         if (loginSlot == empty) {
            loginSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(loginSlot);
         }
         MutableValue loginDialogState = (MutableValue) loginSlot;
         boolean firstChanged = composer.changed(viewModel) | composer.changed(context);
         Object firstEffect = composer.nextSlot();
         // Each effect object is rebuilt when viewModel or context changes; the three UserEffect
         // objects differ only in their last argument, 0, 1 or 2.
         if (firstChanged || firstEffect == empty) {
            firstEffect = new UserEffect(viewModel, context, null, 0);
            composer.setSlot(firstEffect);
         }
         BiCallback firstBlock = (BiCallback) firstEffect;
         UnitValue unit = UnitValue.INSTANCE;
         DelayUtil.launchedEffect(firstBlock, composer, unit);
         boolean secondChanged = composer.changed(viewModel) | composer.changed(context);
         Object secondEffect = composer.nextSlot();
         if (secondChanged || secondEffect == empty) {
            secondEffect = new UserEffect(viewModel, context, null, 1);
            composer.setSlot(secondEffect);
         }
         DelayUtil.launchedEffect((BiCallback) secondEffect, composer, unit);
         boolean thirdChanged = composer.changed(viewModel) | composer.changed(context);
         Object thirdEffect = composer.nextSlot();
         if (thirdChanged || thirdEffect == empty) {
            thirdEffect = new UserEffect(viewModel, context, null, 2);
            composer.setSlot(thirdEffect);
         }
         DelayUtil.launchedEffect((BiCallback) thirdEffect, composer, unit);
         boolean loaderChanged = composer.changed(viewModel) | composer.changed(context);
         Object loaderEffect = composer.nextSlot();
         if (loaderChanged || loaderEffect == empty) {
            // StateLoader is the only launched effect here that receives a remembered state,
            // loadedState.
            loaderEffect = new StateLoader(viewModel, context, loadedState, null, 2);
            composer.setSlot(loaderEffect);
         }
         DelayUtil.launchedEffect((BiCallback) loaderEffect, composer, unit);
         boolean statusEnabled = status.enabled;
         String label = status.label;
         // A null status label is shown as an empty string.
         String statusText = label == null ? "" : label;
         boolean unlocked = unlockState.unlocked;
         Object showSlot = composer.nextSlot();
         if (showSlot == empty) {
            showSlot = new ToggleCallback(actionDialogState, 9);
            composer.setSlot(showSlot);
         }
         ActionSupplier showDialog = (ActionSupplier) showSlot;
         boolean accountChanged = composer.changed(context) | composer.changed(viewModel);
         Object accountSlot = composer.nextSlot();
         if (accountChanged || accountSlot == empty) {
            accountSlot = new UserAction(context, viewModel, 0);
            composer.setSlot(accountSlot);
         }
         ActionSupplier accountAction = (ActionSupplier) accountSlot;
         boolean contextChanged = composer.changed(context);
         Object vipSlot = composer.nextSlot();
         if (contextChanged || vipSlot == empty) {
            vipSlot = new ContextAction(context, 11);
            composer.setSlot(vipSlot);
         }
         ActionSupplier vipAction = (ActionSupplier) vipSlot;
         // Rebuilt when the user, status or view model changes. Both paths copy currentUser and
         // actionDialogState into user and dialogState, so the code below uses the same references
         // either way.
         boolean statusChanged = composer.changed(currentUser) | composer.changedRef(status) | composer.changed(viewModel);
         Object statusSlot = composer.nextSlot();
         User user;
         MutableValue dialogState;
         if (!statusChanged && statusSlot != empty) {
            dialogState = actionDialogState;
            user = currentUser;
         } else {
            UserStatusAction created = new UserStatusAction(user = currentUser, status, dialogState = actionDialogState,
                  viewModel, 0);
            composer.setSlot(created);
            statusSlot = created;
         }
         ActionSupplier statusAction = (ActionSupplier) statusSlot;
         Object loginActionSlot = composer.nextSlot();
         if (loginActionSlot == empty) {
            loginActionSlot = new ToggleCallback(loginDialogState, 13);
            composer.setSlot(loginActionSlot);
         }
         // Flag packing for userProfileHeader: dirty << 9 & 0xe000 moves this function's modifier
         // field from bits 4 to 6 into the callee's modifier field at bits 13 to 15. 0x30 fills
         // onProfileClick's field so the callee skips comparing it, and 6 in changed1 does the
         // same for onLoginClick. defaults 0 means every argument is used as passed.
         userProfileHeader(user, showDialog, accountAction, vipAction, modifier, statusEnabled, statusText, unlocked,
               loggedIn, statusAction, (ActionSupplier) loginActionSlot, options, composer,
               dirty << 9 & 0xe000 | 0x30, 6, 0);
         // Each optional part opens a replace group with its own key when shown and an empty group
         // keyed 76949811 when hidden, so each path has a group for the endGroup that follows.
         if (noticeVisible) {
            composer.startReplaceGroup(85929643);
            boolean modelChanged = composer.changed(viewModel);
            Object dismissSlot = composer.nextSlot();
            if (modelChanged || dismissSlot == empty) {
               dismissSlot = new ViewModelAction(viewModel, 0);
               composer.setSlot(dismissSlot);
            }
            ActionSupplier dismissNotice = (ActionSupplier) dismissSlot;
            boolean openChanged = composer.changed(context) | composer.changed(viewModel);
            Object openSlot = composer.nextSlot();
            if (openChanged || openSlot == empty) {
               openSlot = new UserAction(context, viewModel, 1);
               composer.setSlot(openSlot);
            }
            ColumnHelper.noticeDialog(dismissNotice, (ActionSupplier) openSlot, notice, composer, 0);
         } else {
            composer.startReplaceGroup(76949811);
         }
         composer.endGroup(false);
         // A new ResultContract is made every composition; only the callback is remembered,
         // rebuilt when the context changes.
         ResultContract contract = new ResultContract(3);
         boolean launcherChanged = composer.changed(context);
         Object resultSlot = composer.nextSlot();
         if (launcherChanged || resultSlot == empty) {
            resultSlot = new ResultCallback(context, 0);
            composer.setSlot(resultSlot);
         }
         CollectionUtils.rememberResultLauncher(contract, (Callback) resultSlot, composer, 0);
         // This is the same state that showDialog (ToggleCallback variant 9) flips, so tapping the
         // header opens this dialog.
         if ((Boolean) dialogState.getValue()) {
            composer.startReplaceGroup(86989998);
            Object closeSlot = composer.nextSlot();
            if (closeSlot == empty) {
               closeSlot = new ToggleCallback(dialogState, 10);
               composer.setSlot(closeSlot);
            }
            // dirty & 0xe passes viewModel's field through; 0x30 fills the close action's field.
            SettingsSection.actionDialog(viewModel, (ActionSupplier) closeSlot, composer, dirty & 0xe | 0x30);
         } else {
            composer.startReplaceGroup(76949811);
         }
         composer.endGroup(false);
         if ((Boolean) loginDialogState.getValue()) {
            composer.startReplaceGroup(87145618);
            Object dismissLoginSlot = composer.nextSlot();
            MutableValue loginState;
            // The dismiss and logged-in callbacks both wrap the login-dialog flag, as
            // ToggleCallback variants 11 and 12.
            if (dismissLoginSlot == empty) {
               dismissLoginSlot = new ToggleCallback(loginState = loginDialogState, 11);
               composer.setSlot(dismissLoginSlot);
            } else {
               loginState = loginDialogState;
            }
            ActionSupplier dismissLogin = (ActionSupplier) dismissLoginSlot;
            Object loggedInSlot = composer.nextSlot();
            if (loggedInSlot == empty) {
               loggedInSlot = new ToggleCallback(loginState, 12);
               composer.setSlot(loggedInSlot);
            }
            loginDialog(viewModel, dismissLogin, (ActionSupplier) loggedInSlot, composer, dirty & 0xe | 0x1b0);
         } else {
            composer.startReplaceGroup(76949811);
         }
         composer.endGroup(false);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block gets the original changed value, not dirty, so the next run
         // recomputes its own comparisons.
         scope.block = new UserPanelRestart(viewModel, modifier, changed, 0);
      }
   }

   /**
    * Lays out the profile page: a full-size, vertically scrolling column centered horizontally,
    * holding an inner column whose width is limited by widthIn. Inside are a bordered card that
    * depends on whether user is null, a login row for signed-out users, VIP cards and info for VIP
    * users or buyers, and an account row when a user exists. Bits of defaults mark parameters to
    * replace: 0x10 modifier, 0x20 statusEnabled, 0x40 statusText, 0x80 unlocked, 0x100 loggedIn,
    * 0x200 onStatusClick, 0x400 onLoginClick, 0x800 options.
    */
   public static final void userProfileHeader(User user, ActionSupplier onProfileClick, ActionSupplier onAccountClick,
         ActionSupplier onVipClick, CoroutineContextLike modifier, boolean statusEnabled, String statusText,
         boolean unlocked, boolean loggedIn, ActionSupplier onStatusClick, ActionSupplier onLoginClick,
         ProfileOptions options, ParcelWriter composer, int changed, int changed1, int defaults) {
      // These three callbacks are required; getClass throws on a null one before anything is
      // composed.
      onProfileClick.getClass();
      onAccountClick.getClass();
      onVipClick.getClass();
      composer.begin(1406607813);
      int dirty;
      // For each parameter, a zero field in changed means the caller gave no information, so the
      // composer compares the value itself; a nonzero field is used as passed.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(user) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(onProfileClick) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(onAccountClick) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(onVipClick) ? 2048 : 1024;
      }
      int modifierDefault = defaults & 0x10;
      CoroutineContextLike modifierValue;
      // A defaulted parameter has its whole field filled (0x6000 here), which sets that field's
      // low bit so the skip test below treats it as unchanged.
      if (modifierDefault != 0) {
         dirty |= 0x6000;
         modifierValue = modifier;
      } else if ((changed & 0x6000) == 0) {
         modifierValue = modifier;
         dirty |= composer.changedRef(modifier) ? 16384 : 8192;
      } else {
         modifierValue = modifier;
      }
      int statusDefault = defaults & 0x20;
      if (statusDefault != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= composer.changedBool(statusEnabled) ? 131072 : 65536;
      }
      int textDefault = defaults & 0x40;
      String text;
      if (textDefault != 0) {
         dirty |= 0x180000;
         text = statusText;
      } else {
         text = statusText;
         if ((changed & 0x180000) == 0) {
            dirty |= composer.changedRef(statusText) ? 1048576 : 524288;
         }
      }
      int unlockedDefault = defaults & 0x80;
      if (unlockedDefault != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedBool(unlocked) ? 8388608 : 4194304;
      }
      int loggedInDefault = defaults & 0x100;
      if (loggedInDefault != 0) {
         dirty |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedBool(loggedIn) ? 67108864 : 33554432;
      }
      int statusClickDefault = defaults & 0x200;
      if (statusClickDefault != 0) {
         dirty |= 0x30000000;
      } else if ((changed & 0x30000000) == 0) {
         dirty |= composer.changed(onStatusClick) ? 536870912 : 268435456;
      }
      int loginClickDefault = defaults & 0x400;
      int dirtyBase;
      if (loginClickDefault != 0) {
         dirtyBase = 6;
      } else if ((changed1 & 6) == 0) {
         dirtyBase = changed1 | (composer.changed(onLoginClick) ? 4 : 2);
      } else {
         dirtyBase = changed1;
      }
      // options has no caller field: it is marked 32 only when it is not defaulted and the
      // composer reports a change, else 16.
      int dirty1 = dirtyBase | ((defaults & 0x800) == 0 && composer.changed(options) ? 32 : 16);
      ActionSupplier loginClick;
      ActionSupplier statusClick;
      ProfileOptions optionsValue;
      // The skip test: 0x12492493 selects bit 0 plus the low bit of each of the ten fields in
      // dirty, and 306783378 is the same mask without bit 0. Skipping thus needs every field
      // marked unchanged and no force bit. dirty1 is tested the same way, with 0x13 against 18,
      // for onLoginClick and options.
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
         composer.startDefaults();
         CoroutineContextLike base = ChartHelper.INSTANCE;
         EmptyMarker empty = Sentinels.EMPTY;
         // Bit 0 of changed set with valid defaults means they were already resolved on an earlier
         // pass: the defaults group is skipped and the passed values kept, clearing options' field
         // if it had been defaulted.
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipCurrentGroup();
            if ((defaults & 0x800) != 0) {
               dirty1 &= ~0x70;
            }
            statusClick = onStatusClick;
            loginClick = onLoginClick;
            optionsValue = options;
         } else {
            // Defaults: modifier becomes ChartHelper.INSTANCE, statusEnabled, unlocked and
            // loggedIn become false, and statusText becomes empty. The two click handlers become
            // remembered NoOpAction objects, and options a new ProfileOptions.
            if (modifierDefault != 0) {
               modifierValue = base;
            }
            if (statusDefault != 0) {
               statusEnabled = false;
            }
            if (textDefault != 0) {
               text = "";
            }
            if (unlockedDefault != 0) {
               unlocked = false;
            }
            loggedIn = loggedInDefault != 0 ? false : loggedIn;
            if (statusClickDefault != 0) {
               Object slot = composer.nextSlot();
               if (slot == empty) {
                  slot = new NoOpAction(0);
                  composer.setSlot(slot);
               }
               statusClick = (ActionSupplier) slot;
            } else {
               statusClick = onStatusClick;
            }
            if (loginClickDefault != 0) {
               Object slot = composer.nextSlot();
               if (slot == empty) {
                  slot = new NoOpAction(0);
                  composer.setSlot(slot);
               }
               loginClick = (ActionSupplier) slot;
            } else {
               loginClick = onLoginClick;
            }
            if ((defaults & 0x800) != 0) {
               optionsValue = new ProfileOptions();
               // After substituting a fresh ProfileOptions, its field in bits 4 to 6 is cleared.
               dirty1 &= ~0x70;
            } else {
               optionsValue = options;
            }
         }
         composer.endDefaults();
         AccessSettingManager manager = AccessSettingManager.INSTANCE;
         boolean bordersEnabled = (Boolean) StateFactory.collectAsState(AccessSettingManager.bordersEnabled(), composer)
               .getValue();
         // The caller's modifier is extended with fill size and then a vertical scroll whose state
         // is remembered by rememberScroll.
         CoroutineContextLike scrollModifier = ViewModelKtHelper.verticalScroll(modifierValue.then(Sizes.FILL),
               ViewModelKtHelper.rememberScroll(composer), true);
         HorizontalAlign center = Alignments.CENTER_HORIZONTALLY;
         VerticalSpacing top = Layouts.TOP;
         ColumnPolicy policy = ColumnLayouts.policy(top, center, composer, 48);
         long keyHash = composer.compoundKeyHash;
         FloatValue locals = composer.currentDensity();
         CoroutineContextLike nodeModifier = ViewModelKtHelper.materialize(composer, scrollModifier);
         ComposeViewProvider.COMPANION.getClass();
         // Folds the 64-bit key hash into 32 bits by XOR of its halves; for example
         // 0x0000000100000002 becomes 3.
         int outerHash = (int) (keyHash ^ keyHash >>> 32);
         NodeFactory factory = Properties.CONSTRUCTOR;
         // The node is created only while the composer is inserting; after that the setters below
         // apply the measure policy, locals, key hash and modifier, in that order.
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         NodeSetter setPolicy = Properties.SET_MEASURE_POLICY;
         ComposeHelper.set(setPolicy, composer, policy);
         NodeSetter setLocals = Properties.SET_LOCALS;
         ComposeHelper.set(setLocals, composer, locals);
         Integer hashValue = outerHash;
         NodeSetter setKeyHash = Properties.SET_KEY_HASH;
         ComposeHelper.set(setKeyHash, composer, hashValue);
         NodeHook initCheck = Properties.INIT_CHECK;
         ComposeHelper.init(initCheck, composer);
         NodeSetter setModifier = Properties.SET_MODIFIER;
         ComposeHelper.set(setModifier, composer, nodeModifier);
         ((WindowSize) composer.consume(WindowLocals.LOCAL)).getClass();
         // The inner column's modifier is built from ChartHelper.INSTANCE through widthIn with 0
         // and 640, not from the scrolling modifier.
         CoroutineContextLike widthModifier = Sizes.widthIn(base, 0.0F, 640.0F, 1);
         ColumnPolicy innerPolicy = ColumnLayouts.policy(top, Alignments.START, composer, 0);
         long innerKey = composer.compoundKeyHash;
         int innerHash = (int) (innerKey ^ innerKey >>> 32);
         FloatValue innerLocals = composer.currentDensity();
         CoroutineContextLike innerModifier = ViewModelKtHelper.materialize(composer, widthModifier);
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         ComposeHelper.set(setPolicy, composer, innerPolicy);
         ComposeHelper.set(setLocals, composer, innerLocals);
         // NodeHelpers.setKeyHash applies the folded hash and the init check in one call for the
         // inner node.
         NodeHelpers.setKeyHash(innerHash, composer, setKeyHash, composer, initCheck);
         ComposeHelper.set(setModifier, composer, innerModifier);
         Spacers.spacer(composer, Sizes.height(base, 12.0F));
         // Signed-out card: ProfileCardContent gets onProfileClick, while the signed-in card below
         // gets the user. Both cards use a 16-unit radius on every corner, 12-unit horizontal
         // padding, and a 1-unit outline border only when borders are enabled.
         if (user == null) {
            composer.startReplaceGroup(1129464518);
            CoroutineContextLike cardModifier = Layouts.paddingHorizontal(base, 12.0F, 0.0F, 2);
            RoundedShape medium = ((ShapeSet) composer.consume(ShapeLocals.LOCAL)).medium;
            CornerDp corner = new CornerDp(16.0F);
            // medium is only null-checked; the shape actually used is built from the 16-unit
            // corner.
            medium.getClass();
            RoundedShape shape = new RoundedShape(corner, corner, corner, corner);
            SurfaceHelper border;
            if (!bordersEnabled) {
               composer.startReplaceGroup(1129633932);
               composer.endGroup(false);
               border = null;
            } else {
               composer.startReplaceGroup(867724166);
               border = CollectionUtils.borderStroke(1.0F,
                     ((ThemePalette) composer.consume(ColorSchemeProvider.LOCAL)).outline);
               composer.endGroup(false);
            }
            SurfaceBox.surface(cardModifier, shape, 0L, 0L, 0.0F, 0.0F, border,
                  Layouts.composableLambda(-2092723353,
                        new ProfileCardContent(onProfileClick, onVipClick, statusClick, statusEnabled, text, unlocked),
                        composer), composer,
                  12582918, 60);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1131056306);
            CoroutineContextLike cardModifier = Layouts.paddingHorizontal(base, 12.0F, 0.0F, 2);
            RoundedShape medium = ((ShapeSet) composer.consume(ShapeLocals.LOCAL)).medium;
            CornerDp corner = new CornerDp(16.0F);
            medium.getClass();
            RoundedShape shape = new RoundedShape(corner, corner, corner, corner);
            SurfaceHelper border;
            if (!bordersEnabled) {
               composer.startReplaceGroup(1131237996);
               composer.endGroup(false);
               border = null;
            } else {
               composer.startReplaceGroup(867775910);
               border = CollectionUtils.borderStroke(1.0F,
                     ((ThemePalette) composer.consume(ColorSchemeProvider.LOCAL)).outline);
               composer.endGroup(false);
            }
            SurfaceBox.surface(cardModifier, shape, 0L, 0L, 0.0F, 0.0F, border,
                  Layouts.composableLambda(-208216144,
                        new ProfileCardContent(user, onVipClick, statusClick, statusEnabled, text, unlocked), composer),
                  composer, 12582918, 60);
            composer.endGroup(false);
         }
         // The login row appears only when user is null and loggedIn is false; dirty1 & 0xe passes
         // onLoginClick's field to loginItem.
         if (!loggedIn && user == null) {
            composer.startReplaceGroup(1132277427);
            Spacers.spacer(composer, Sizes.height(base, 12.0F));
            loginItem(loginClick, composer, dirty1 & 0xe);
         } else {
            composer.startReplaceGroup(1118072049);
         }
         composer.endGroup(false);
         if (user != null) {
            composer.startReplaceGroup(1132616350);
            ProfileOptions keptOptions;
            // The VIP section appears for a VIP user or one who has bought VIP; any other user
            // skips straight to the account row.
            if (!user.isVip() && !UserKt.hasBuyVip(user)) {
               composer.startReplaceGroup(1118072049);
               composer.endGroup(false);
               keptOptions = optionsValue;
            } else {
               composer.startReplaceGroup(1132659502);
               // Inside the VIP section: a purchase card when not logged in but a buyer, a trial
               // card when logged in on a trial VIP, then in every case the info section titled
               // from a string resource.
               if (!loggedIn && UserKt.hasBuyVip(user)) {
                  composer.startReplaceGroup(1132626270);
                  Spacers.spacer(composer, Sizes.height(base, 12.0F));
                  ComposeHelper.section(Layouts.paddingHorizontal(base, 12.0F, 0.0F, 2), null,
                        Layouts.composableLambda(-1522276061, new VipCardContent(onVipClick, 1, (byte) 0), composer),
                        composer, 390, 2);
               } else {
                  composer.startReplaceGroup(1118072049);
               }
               composer.endGroup(false);
               if (loggedIn && UserKt.isTrialVip(user)) {
                  composer.startReplaceGroup(1133498331);
                  Spacers.spacer(composer, Sizes.height(base, 12.0F));
                  ComposeHelper.section(Layouts.paddingHorizontal(base, 12.0F, 0.0F, 2), null,
                        Layouts.composableLambda(-1909534758, new VipCardContent(onVipClick, 2, (byte) 0), composer),
                        composer, 390, 2);
               } else {
                  composer.startReplaceGroup(1118072049);
               }
               composer.endGroup(false);
               Spacers.spacer(composer, Sizes.height(base, 12.0F));
               String infoTitle = StringResources.stringResource(2131689995, composer);
               ComposeHelper.section(Layouts.paddingHorizontal(base, 12.0F, 0.0F, 2), infoTitle,
                     Layouts.composableLambda(2055964296,
                           new VipInfoContent(user, onVipClick, keptOptions = optionsValue, loggedIn), composer),
                     composer, 390, 0);
               composer.endGroup(false);
            }
            Spacers.spacer(composer, Sizes.height(base, 12.0F));
            String accountTitle = StringResources.stringResource(2131689705, composer);
            // (dirty & 0x380) == 256 means onAccountClick's field reads changed, which forces the
            // remembered ClickAdapter to be rebuilt around the new handler.
            int accountChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickSlot = composer.nextSlot();
            if (accountChanged != 0 || clickSlot == empty) {
               clickSlot = new ClickAdapter(3, onAccountClick);
               composer.setSlot(clickSlot);
            }
            ActionSupplier accountClick = (ActionSupplier) clickSlot;
            optionsValue = keptOptions;
            // 3072 (0xc00) fills settingsItem's enabled field. defaults 6 leaves bit 8 clear, so
            // the false passed for enabled is used as is.
            settingsItem(accountTitle, 0L, null, false, accountClick, composer, 3072, 6);
            Spacers.spacer(composer, Sizes.height(base, 12.0F));
         } else {
            composer.startReplaceGroup(1118072049);
         }
         composer.endGroup(false);
         // Two endGroup(true) calls close the inner column node and then the outer one.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         // Skipped: the passed handlers and options are kept so the restart block receives them
         // unchanged.
         composer.skipCurrentGroup();
         statusClick = onStatusClick;
         loginClick = onLoginClick;
         optionsValue = options;
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block captures the resolved modifier, text, flags, handlers and options
         // together with the original changed, changed1 and defaults.
         scope.block = new ProfileHeaderRestart(user, onProfileClick, onAccountClick, onVipClick, modifierValue,
               statusEnabled, text, unlocked, loggedIn, statusClick, loginClick, optionsValue, changed, changed1,
               defaults);
      }
   }

   /**
    * Wraps content in a box that can show a tooltip. tooltipText shows the popup while state
    * reports visible, tooltipLabel always renders the anchor, and a disposable effect keyed on
    * state is installed after the box. A remembered task scope and a hovering flag are shared by
    * both helpers.
    */
   public static final void userDetails(TipPlacement placement, ComposableBlock tooltip, TipState state,
         ComposableBlock content, ParcelWriter composer, int changed) {
      composer.begin(-1221877520);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedRef(placement) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(tooltip) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         // Bit 0x200 in changed selects the composer's changed() for state; otherwise changedRef
         // is used. The same bit shapes the stateChanged test below.
         dirty |= ((changed & 0x200) == 0 ? composer.changedRef(state) : composer.changed(state)) ? 256 : 128;
      }
      // Fixed arguments (the base modifier, null, false, true, false) fill the fields from 0xc00
      // to 0xc00000 and are compared like real parameters.
      int modifierFlags = changed & 0xc00;
      ChartHelper base = ChartHelper.INSTANCE;
      if (modifierFlags == 0) {
         dirty |= composer.changedRef(base) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(null) ? 16384 : 8192;
      }
      if ((changed & 0x30000) == 0) {
         dirty |= composer.changedBool(false) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedBool(true) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedBool(false) ? 8388608 : 4194304;
      }
      int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.changed(content) ? 67108864 : 33554432) : dirty;
      // Skip test: 0x2492493 against 38347922, which is the same mask without bit 0, so every
      // field up to content must read unchanged and no force bit may be set.
      if (composer.shouldUpdate(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
         Object scopeSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (scopeSlot == empty) {
            scopeSlot = DelayUtil.rememberScope(composer);
            composer.setSlot(scopeSlot);
         }
         TaskScope scope = (TaskScope) scopeSlot;
         Object hoverSlot = composer.nextSlot();
         if (hoverSlot == empty) {
            hoverSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(hoverSlot);
         }
         MutableValue hovering = (MutableValue) hoverSlot;
         BoxPolicy boxPolicy = DirectionalIconHelper.boxPolicy(Alignments.TOP_START, false);
         // ColumnHelper.currentKeyHash returns an int directly, instead of the manual 64-to-32-bit
         // fold used in the other node setups.
         int keyHash = ColumnHelper.currentKeyHash(composer);
         FloatValue locals = composer.currentDensity();
         CoroutineContextLike nodeModifier = ViewModelKtHelper.materialize(composer, base);
         ComposeViewProvider.COMPANION.getClass();
         NodeFactory factory = Properties.CONSTRUCTOR;
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         ComposeHelper.set(Properties.SET_MEASURE_POLICY, composer, boxPolicy);
         ComposeHelper.set(Properties.SET_LOCALS, composer, locals);
         NodeSetter setKeyHash = Properties.SET_KEY_HASH;
         // The key hash is written only on insertion or when it differs from the value in the next
         // slot, rather than on every pass.
         if (composer.inserting || !Checks.areEqual(composer.nextSlot(), keyHash)) {
            NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         ComposeHelper.set(Properties.SET_MODIFIER, composer, nodeModifier);
         if (state.isVisible()) {
            composer.startReplaceGroup(-1891243071);
            // Repacking for tooltipText: placement keeps bits 1 to 3, state moves from 7–9 to 4–6,
            // the null field from 13–15 to 7–9, and tooltip from 4–6 to 19–21. 0x30000 fills
            // hovering's field.
            tooltipText(placement, state, scope, false, hovering, tooltip, composer,
                  dirtyAll & 0xe | 0x30000 | dirtyAll >> 3 & 0x70 | dirtyAll >> 6 & 0x380 | dirtyAll << 15 & 0x380000);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1890863476);
            composer.endGroup(false);
         }
         // Repacking for tooltipLabel: the fixed true moves from 19–21 to 1–3, state from 7–9 to
         // 4–6, the fixed false from 22–24 to 10–12, and the base modifier from 10–12 to 13–15.
         // content moves from 25–27 to 16–18, and 0x180 fills hovering's field.
         tooltipLabel(state, hovering, content, composer,
               dirtyAll >> 18 & 0xe | 0x180 | dirtyAll >> 3 & 0x70 | dirtyAll >> 12 & 0x1c00 | 0xe000 & dirtyAll << 3
                     | dirtyAll >> 9 & 0x70000);
         composer.endGroup(true);
         // The disposer is rebuilt when state's field reads changed, or when bit 0x200 is set and
         // the composer reports a change for state.
         int stateChanged = (dirtyAll & 0x380) != 256 && ((dirtyAll & 0x200) == 0 || !composer.changed(state)) ? 0 : 1;
         Object disposerSlot = composer.nextSlot();
         if (stateChanged != 0 || disposerSlot == empty) {
            disposerSlot = new FoldLambda2(7, state);
            composer.setSlot(disposerSlot);
         }
         DelayUtil.disposableEffect(state, (Callback) disposerSlot, composer);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new TooltipBlock(placement, tooltip, state, content, changed);
      }
   }

   /**
    * Renders one settings row in a padded surface. The surface takes its container color from the
    * theme palette, draws an outline only when borders are enabled, and holds SettingsItemContent
    * with the title, color, enabled flag and click handler. When defaults are being resolved,
    * color always becomes the palette's onSurface and shape the theme's large shape, whatever the
    * caller passed. enabled becomes true only when bit 8 of defaults is set.
    */
   public static final void settingsItem(String title, long color, ColorScheme2 shape, boolean enabled,
         ActionSupplier onClick, ParcelWriter composer, int changed, int defaults) {
      title.getClass();
      onClick.getClass();
      composer.begin(-1698458130);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedRef(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // color and shape fields are filled with 0x10 and 0x80 without comparison, so their low bits
      // are always set and they never count as changed.
      if ((changed & 0x30) == 0) {
         dirty |= 0x10;
      }
      if ((changed & 0x180) == 0) {
         dirty |= 0x80;
      }
      int enabledDefault = defaults & 8;
      if (enabledDefault != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changedBool(enabled) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(onClick) ? 16384 : 8192;
      }
      ColorScheme2 shapeValue;
      // Skip test 0x2493 against 9362: bit 0 clear and the low bit of all five fields set.
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x2493) != 9362)) {
         composer.startDefaults();
         // Defaults already resolved earlier: color keeps the value passed and shape is taken as
         // given.
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipCurrentGroup();
            shapeValue = shape;
         } else {
            color = ((ThemePalette) composer.consume(ColorSchemeProvider.LOCAL)).onSurface;
            shapeValue = ((ShapeSet) composer.consume(ShapeLocals.LOCAL)).large;
            if (enabledDefault != 0) {
               enabled = true;
            }
         }
         composer.endDefaults();
         AccessSettingManager manager = AccessSettingManager.INSTANCE;
         boolean bordersEnabled = (Boolean) StateFactory.collectAsState(AccessSettingManager.bordersEnabled(), composer)
               .getValue();
         CoroutineContextLike itemModifier = Layouts.paddingHorizontal(ChartHelper.INSTANCE, 12.0F, 0.0F, 2);
         LocalKey paletteKey = ColorSchemeProvider.LOCAL;
         long container = ((ThemePalette) composer.consume(paletteKey)).surfaceContainer;
         SurfaceHelper border;
         if (!bordersEnabled) {
            composer.startReplaceGroup(244019791);
            composer.endGroup(false);
            border = null;
         } else {
            composer.startReplaceGroup(-130675357);
            border = CollectionUtils.borderStroke(1.0F, ((ThemePalette) composer.consume(paletteKey)).outline);
            composer.endGroup(false);
         }
         // 12582918 and 56 are the packed flags and defaults mask handed to SurfaceBox.surface for
         // this call.
         SurfaceBox.surface(itemModifier, shapeValue, container, 0L, 0.0F, 0.0F, border,
               Layouts.composableLambda(-914167799, new SettingsItemContent(title, color, enabled, onClick), composer),
               composer, 12582918, 56);
      } else {
         composer.skipCurrentGroup();
         shapeValue = shape;
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingsItem(title, color, shapeValue, enabled, onClick, changed, defaults);
      }
   }

   /**
    * Renders the device-name setting as a text-input dialog. The saved name comes from the flow in
    * AccessSettingManager.deviceNameHolder, an editable copy lives in a remembered text state, and
    * a remembered flag shows or hides the dialog. The NameLoader effect is keyed on the saved
    * name, and the confirm action is rebuilt whenever that name changes.
    */
   public static final void deviceNameSetting(int changed, ParcelWriter composer) {
      composer.begin(1319975323);
      if (composer.shouldUpdate(changed & 1, changed != 0)) {
         AccessSettingManager manager = AccessSettingManager.INSTANCE;
         String value = (String) StateFactory.collectAsState((ValueFlow) AccessSettingManager.deviceNameHolder.getValue(),
               composer).getValue();
         Object textSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (textSlot == empty) {
            // The editable text starts empty; this method never writes the saved name into it
            // directly, only NameLoader receives both.
            textSlot = StateFactory.mutableStateOf("");
            composer.setSlot(textSlot);
         }
         MutableValue inputText = (MutableValue) textSlot;
         Object visibleSlot = composer.nextSlot();
         if (visibleSlot == empty) {
            visibleSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(visibleSlot);
         }
         MutableValue dialogVisible = (MutableValue) visibleSlot;
         boolean valueChanged = composer.changedRef(value);
         Object loaderSlot = composer.nextSlot();
         if (valueChanged || loaderSlot == empty) {
            loaderSlot = new NameLoader(value, inputText, null, 0);
            composer.setSlot(loaderSlot);
         }
         // The effect key is the saved name itself, so a new name from the flow gives a new key.
         DelayUtil.launchedEffect((BiCallback) loaderSlot, composer, value);
         String title = StringResources.stringResource(2131689632, composer);
         String currentText = (String) inputText.getValue();
         boolean isVisible = (Boolean) dialogVisible.getValue();
         // The same string resource serves as both the row title and the dialog title.
         String dialogTitle = StringResources.stringResource(2131689632, composer);
         Object changeSlot = composer.nextSlot();
         if (changeSlot == empty) {
            changeSlot = new TextChangeCallback(inputText, 10);
            composer.setSlot(changeSlot);
         }
         Callback onTextChange = (Callback) changeSlot;
         boolean valueChanged1 = composer.changedRef(value);
         Object confirmSlot = composer.nextSlot();
         if (valueChanged1 || confirmSlot == empty) {
            confirmSlot = new TripleAction(value, inputText, dialogVisible, 13);
            composer.setSlot(confirmSlot);
         }
         ActionSupplier onConfirm = (ActionSupplier) confirmSlot;
         Object openSlot = composer.nextSlot();
         if (openSlot == empty) {
            openSlot = new StateAction(dialogVisible, 19);
            composer.setSlot(openSlot);
         }
         ActionSupplier onOpen = (ActionSupplier) openSlot;
         Object dismissSlot = composer.nextSlot();
         if (dismissSlot == empty) {
            // Dismiss receives both the text and the visibility state.
            dismissSlot = new DismissAction(inputText, dialogVisible, 3);
            composer.setSlot(dismissSlot);
         }
         DialogSlots.textInputDialog(title, null, value, currentText, null, false, dialogTitle, isVisible, null,
               onTextChange, onConfirm, onOpen, (ActionSupplier) dismissSlot, composer, 805306368, 432, 306);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new IndexedRestart(changed, 23);
      }
   }

   /**
    * Renders a switch whose checked state follows AccessSettingManager.bordersEnabled, with title
    * and summary from string resources and a remembered CheckedCallback. The same flow decides
    * whether the rows and cards elsewhere in this class draw borders.
    */
   public static final void toggleSetting(int changed, ParcelWriter composer) {
      composer.begin(-2134737567);
      if (composer.shouldUpdate(changed & 1, changed != 0)) {
         AccessSettingManager manager = AccessSettingManager.INSTANCE;
         boolean bordersEnabled = (Boolean) StateFactory.collectAsState(AccessSettingManager.bordersEnabled(), composer)
               .getValue();
         String title = StringResources.stringResource(2131689640, composer);
         String summary = StringResources.stringResource(2131689641, composer);
         Object slot = composer.nextSlot();
         if (slot == Sentinels.EMPTY) {
            slot = new CheckedCallback(7);
            composer.setSlot(slot);
         }
         ViewModelKtHelper.switchSetting(title, summary, bordersEnabled, false, (Callback) slot, composer, 24576, 8);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new IndexedRestart(changed, 28);
      }
   }

   /**
    * Draws the top bar, center-aligned when centered is true and standard otherwise, with a title
    * built from titleValue and the optional decoration. Bits of defaults: 1 modifier, 2 insets, 4
    * title, 8 decoration, 0x10 actions, 0x20 navigation icon, 0x40 scroll behavior, 0x80 container
    * color, 0x100 scrolled container color, 0x200 centered. Defaults: ChartHelper.INSTANCE as the
    * modifier, the bar's default window insets, the app_name string, no decoration, empty action
    * and navigation slots, no scroll behavior, transparent colors, and centered from
    * WindowChecks.prefersCenteredBar.
    */
   public static final void appTopBar(CoroutineContextLike modifier, BarInsets insets, String title,
         BiCallback titleDecoration, TriCallback actions, BiCallback navigationIcon, BarScrollBehavior scrollBehavior,
         long containerColor, long scrolledContainerColor, boolean centered, ParcelWriter composer, int changed,
         int defaults) {
      composer.begin(-135691038);
      int modifierDefault = defaults & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer.changedRef(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      BarInsets insetsValue;
      // insets and title are compared only when not defaulted; a defaulted one is marked same (16
      // or 128) here and its field is cleared once the default is resolved.
      if ((changed & 0x30) == 0) {
         int flag;
         if ((defaults & 2) == 0) {
            insetsValue = insets;
            if (composer.changedRef(insets)) {
               flag = 32;
            } else {
               flag = 16;
            }
         } else {
            insetsValue = insets;
            flag = 16;
         }
         dirty |= flag;
      } else {
         insetsValue = insets;
      }
      String titleValue;
      if ((changed & 0x180) == 0) {
         int flag;
         if ((defaults & 4) == 0) {
            titleValue = title;
            if (composer.changedRef(title)) {
               flag = 256;
            } else {
               flag = 128;
            }
         } else {
            titleValue = title;
            flag = 128;
         }
         dirty |= flag;
      } else {
         titleValue = title;
      }
      int decorationDefault = defaults & 8;
      BiCallback decorationValue;
      if (decorationDefault != 0) {
         dirty |= 0xc00;
         decorationValue = titleDecoration;
      } else if ((changed & 0xc00) == 0) {
         decorationValue = titleDecoration;
         dirty |= composer.changed(titleDecoration) ? 2048 : 1024;
      } else {
         decorationValue = titleDecoration;
      }
      int actionsDefault = defaults & 0x10;
      TriCallback actionsValue;
      if (actionsDefault != 0) {
         dirty |= 0x6000;
         actionsValue = actions;
      } else if ((changed & 0x6000) == 0) {
         actionsValue = actions;
         dirty |= composer.changed(actions) ? 16384 : 8192;
      } else {
         actionsValue = actions;
      }
      int navigationDefault = defaults & 0x20;
      BiCallback navigationValue;
      if (navigationDefault != 0) {
         dirty |= 0x30000;
         navigationValue = navigationIcon;
      } else if ((0x30000 & changed) == 0) {
         navigationValue = navigationIcon;
         dirty |= composer.changed(navigationIcon) ? 131072 : 65536;
      } else {
         navigationValue = navigationIcon;
      }
      int scrollDefault = defaults & 0x40;
      BarScrollBehavior scrollValue;
      if (scrollDefault != 0) {
         dirty |= 0x180000;
         scrollValue = scrollBehavior;
      } else if ((0x180000 & changed) == 0) {
         scrollValue = scrollBehavior;
         dirty |= composer.changedRef(scrollBehavior) ? 1048576 : 524288;
      } else {
         scrollValue = scrollBehavior;
      }
      int containerDefault = defaults & 0x80;
      if (containerDefault != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedLong(containerColor) ? 8388608 : 4194304;
      }
      int scrolledDefault = defaults & 0x100;
      if (scrolledDefault != 0) {
         dirty |= 0x6000000;
      } else if ((0x6000000 & changed) == 0) {
         dirty |= composer.changedLong(scrolledContainerColor) ? 67108864 : 33554432;
      }
      if ((changed & 0x30000000) == 0) {
         dirty |= (defaults & 0x200) == 0 && composer.changedBool(centered) ? 536870912 : 268435456;
      }
      CoroutineContextLike modifierValue;
      BarScrollBehavior scrollResult;
      if (composer.shouldUpdate(dirty & 1, (0x12492493 & dirty) != 306783378)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipCurrentGroup();
            if ((defaults & 2) != 0) {
               dirty &= ~0x70;
            }
            if ((defaults & 4) != 0) {
               dirty &= ~0x380;
            }
            // 0x8fffffff clears bits 28 to 30, the centered field, when centered was defaulted.
            dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
            scrollResult = scrollValue;
            modifierValue = modifier;
         } else {
            if (modifierDefault != 0) {
               modifierValue = ChartHelper.INSTANCE;
            } else {
               modifierValue = modifier;
            }
            if ((defaults & 2) != 0) {
               insetsValue = TopBarDefaults.windowInsets(composer);
               dirty &= ~0x70;
            }
            if ((defaults & 4) != 0) {
               titleValue = StringResources.stringResource(R.string.app_name, composer);
               dirty &= ~0x380;
            }
            // scrollResult stays null whenever scroll behavior was defaulted; otherwise it takes
            // the caller's value.
            scrollResult = null;
            if (decorationDefault != 0) {
               decorationValue = null;
            }
            if (actionsDefault != 0) {
               actionsValue = TopBarSlots.EMPTY_ACTIONS;
            }
            if (navigationDefault != 0) {
               navigationValue = TopBarSlots.EMPTY_NAVIGATION;
            }
            if (scrollDefault == 0) {
               scrollResult = scrollValue;
            }
            containerColor = containerDefault != 0 ? ColorValues.TRANSPARENT : containerColor;
            if (scrolledDefault != 0) {
               scrolledContainerColor = ColorValues.TRANSPARENT;
            }
            if ((defaults & 0x200) != 0) {
               centered = WindowChecks.prefersCenteredBar(composer);
               dirty &= 0x8fffffff;
            }
         }
         composer.endDefaults();
         // The centered bar ignores scrolledContainerColor: copyWith gets only the container and
         // title colors, the rest unspecified. The standard bar also gets the scroll behavior, the
         // sizes 56 and 112, and the scrolled color.
         if (centered) {
            composer.startReplaceGroup(-806857972);
            LocalKey paletteKey = ColorSchemeProvider.LOCAL;
            long titleColor = ((ThemePalette) composer.consume(paletteKey)).onSurface;
            long unspecified = ColorValues.UNSPECIFIED;
            TopBarColors colors = TopBarDefaults.colors((ThemePalette) composer.consume(paletteKey)).copyWith(containerColor,
                  unspecified, unspecified, titleColor, unspecified, unspecified);
            // Flags remapped to centerAligned's parameter order: 6 fills the title lambda's field,
            // and the modifier moves from 1–3 to 4–6. Navigation moves from 16–18 to 7–9, actions
            // from 13–15 to 10–12, and insets from 4–6 to 16–18.
            TopBars.centerAligned(Layouts.composableLambda(1097015801, new TopBarTitle(decorationValue, titleValue, 0),
                  composer), modifierValue, navigationValue, actionsValue, 0.0F, insetsValue, colors, composer,
                  dirty >> 9 & 0x380 | (dirty << 3 & 0x70 | 6) | dirty >> 3 & 0x1c00 | dirty << 12 & 0x70000, 144);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-806127860);
            LocalKey paletteKey = ColorSchemeProvider.LOCAL;
            long titleColor = ((ThemePalette) composer.consume(paletteKey)).onSurface;
            long unspecified = ColorValues.UNSPECIFIED;
            TopBarColors colors = TopBarColors.copyWithDefaults(TopBarDefaults.colors((ThemePalette) composer.consume(paletteKey)),
                  containerColor, scrolledContainerColor, unspecified, titleColor, unspecified, 32);
            // Flags for the standard bar: 0x36006 fills the title field and the two fixed size
            // fields. The modifier, navigation and actions move as in the centered case, insets go
            // to 19–21, and scroll behavior moves from 19–21 to 25–27.
            TopBars.standard(Layouts.composableLambda(-2029700033, new TopBarTitle(decorationValue, titleValue, 1),
                  composer), modifierValue, navigationValue, actionsValue, 56.0F, 112.0F, insetsValue, colors,
                  scrollResult, composer,
                  dirty << 6 & 0xe000000
                        | (dirty << 3 & 0x70 | 0x36006 | dirty >> 9 & 0x380 | dirty >> 3 & 0x1c00
                              | dirty << 15 & 0x380000));
            composer.endGroup(false);
         }
      } else {
         composer.skipCurrentGroup();
         modifierValue = modifier;
         scrollResult = scrollValue;
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new TopBarRestart(modifierValue, insetsValue, titleValue, decorationValue, actionsValue,
               navigationValue, scrollResult, containerColor, scrolledContainerColor, centered, changed, defaults);
      }
   }

   /**
    * Emits a column of five menu entries for one file: open and share (FileContextAction 0 and 1,
    * with the context), two FileListAction entries on the view model (0 and 1), and a clipboard
    * entry. The dismiss action given to the entries in the body is a remembered NoOpAction.
    * onDismiss itself only reaches the restart block when the body is skipped.
    */
   public static final void fileMenuItems(ReceivedFile file, FileListViewModel viewModel, ActionSupplier onDismiss,
         ParcelWriter composer, int changed) {
      composer.begin(-1735872078);
      // 0x180 fills onDismiss's field. The skip test compares 0x93 with 146, covering bit 0 and
      // the low bits of the file, viewModel and onDismiss fields.
      int dirty = changed | (composer.changedRef(file) ? 4 : 2) | (composer.changed(viewModel) ? 32 : 16) | 0x180;
      ActionSupplier dismiss;
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x93) != 146)) {
         Object dismissSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (dismissSlot == empty) {
            dismissSlot = new NoOpAction(0);
            composer.setSlot(dismissSlot);
         }
         dismiss = (ActionSupplier) dismissSlot;
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         ClipboardAccess clipboard = (ClipboardAccess) composer.consume(UiLocals.CLIPBOARD);
         ColumnPolicy policy = ColumnLayouts.policy(Layouts.TOP, Alignments.START, composer, 0);
         long keyHash = composer.compoundKeyHash;
         int hash = (int) (keyHash ^ keyHash >>> 32);
         FloatValue locals = composer.currentDensity();
         CoroutineContextLike nodeModifier = ViewModelKtHelper.materialize(composer, ChartHelper.INSTANCE);
         ComposeViewProvider.COMPANION.getClass();
         NodeFactory factory = Properties.CONSTRUCTOR;
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         ComposeHelper.set(Properties.SET_MEASURE_POLICY, composer, policy);
         ComposeHelper.set(Properties.SET_LOCALS, composer, locals);
         Integer hashValue = hash;
         ComposeHelper.set(Properties.SET_KEY_HASH, composer, hashValue);
         ComposeHelper.init(Properties.INIT_CHECK, composer);
         ComposeHelper.set(Properties.SET_MODIFIER, composer, nodeModifier);
         String openLabel = StringResources.stringResource(2131689504, composer);
         boolean contextChanged = composer.changed(context);
         int fileFlags = dirty & 0xe;
         // fileFlags == 4 means the file's field reads changed; every entry that captures the file
         // is rebuilt then, or when its other inputs change.
         boolean openChanged = contextChanged | fileFlags == 4;
         Object openSlot = composer.nextSlot();
         if (openChanged || openSlot == empty) {
            openSlot = new FileContextAction(context, file, dismiss, 0);
            composer.setSlot(openSlot);
         }
         Checks.menuEntry(openLabel, (ActionSupplier) openSlot, composer, 0);
         String shareLabel = StringResources.stringResource(2131689906, composer);
         boolean shareChanged = composer.changed(context) | fileFlags == 4;
         Object shareSlot = composer.nextSlot();
         if (shareChanged || shareSlot == empty) {
            shareSlot = new FileContextAction(context, file, dismiss, 1);
            composer.setSlot(shareSlot);
         }
         Checks.menuEntry(shareLabel, (ActionSupplier) shareSlot, composer, 0);
         String firstLabel = StringResources.stringResource(2131689621, composer);
         boolean firstChanged = composer.changed(viewModel) | fileFlags == 4;
         Object firstSlot = composer.nextSlot();
         if (firstChanged || firstSlot == empty) {
            firstSlot = new FileListAction(viewModel, file, dismiss, 0);
            composer.setSlot(firstSlot);
         }
         Checks.menuEntry(firstLabel, (ActionSupplier) firstSlot, composer, 0);
         String secondLabel = StringResources.stringResource(2131689623, composer);
         boolean secondChanged = composer.changed(viewModel) | fileFlags == 4;
         Object secondSlot = composer.nextSlot();
         if (secondChanged || secondSlot == empty) {
            secondSlot = new FileListAction(viewModel, file, dismiss, 1);
            composer.setSlot(secondSlot);
         }
         Checks.menuEntry(secondLabel, (ActionSupplier) secondSlot, composer, 0);
         String clipboardLabel = StringResources.stringResource(2131689774, composer);
         boolean clipboardChanged = fileFlags == 4 | composer.changed(viewModel) | composer.changed(clipboard);
         Object clipboardSlot = composer.nextSlot();
         if (clipboardChanged || clipboardSlot == empty) {
            FileClipboardAction action = new FileClipboardAction(viewModel, file, clipboard, dismiss, 1);
            composer.setSlot(action);
            clipboardSlot = action;
         }
         Checks.menuEntry(clipboardLabel, (ActionSupplier) clipboardSlot, composer, 0);
         composer.endGroup(true);
      } else {
         composer.skipCurrentGroup();
         dismiss = onDismiss;
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new FileMenuRestart(file, viewModel, dismiss, changed, 1);
      }
   }

   /**
    * Offers the same five file actions as fileMenuItems, as dropdown items without a layout node
    * of their own. The file actions use variants 2 and 3 and the clipboard action variant 0. They
    * receive the caller's onDismiss, and a change to onDismiss (dismissFlags == 256) also forces
    * them to be rebuilt.
    */
   public static final void fileDropdownItems(ReceivedFile file, FileListViewModel viewModel, ActionSupplier onDismiss,
         ParcelWriter composer, int changed) {
      composer.begin(1788830216);
      int dirty = changed | (composer.changedRef(file) ? 4 : 2) | (composer.changed(viewModel) ? 32 : 16)
            | (composer.changed(onDismiss) ? 256 : 128);
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x93) != 146)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         ClipboardAccess clipboard = (ClipboardAccess) composer.consume(UiLocals.CLIPBOARD);
         String openLabel = StringResources.stringResource(2131689805, composer);
         boolean contextChanged = composer.changed(context);
         int fileFlags = dirty & 0xe;
         int dismissFlags = dirty & 0x380;
         boolean openChanged = contextChanged | fileFlags == 4 | dismissFlags == 256;
         Object openSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (openChanged || openSlot == empty) {
            openSlot = new FileContextAction(context, file, onDismiss, 2);
            composer.setSlot(openSlot);
         }
         ColumnHelper.menuItem(openLabel, (ActionSupplier) openSlot, composer, 0);
         String shareLabel = StringResources.stringResource(2131689906, composer);
         boolean shareChanged = composer.changed(context) | fileFlags == 4 | dismissFlags == 256;
         Object shareSlot = composer.nextSlot();
         if (shareChanged || shareSlot == empty) {
            shareSlot = new FileContextAction(context, file, onDismiss, 3);
            composer.setSlot(shareSlot);
         }
         ColumnHelper.menuItem(shareLabel, (ActionSupplier) shareSlot, composer, 0);
         String firstLabel = StringResources.stringResource(2131689621, composer);
         boolean firstChanged = composer.changed(viewModel) | fileFlags == 4 | dismissFlags == 256;
         Object firstSlot = composer.nextSlot();
         if (firstChanged || firstSlot == empty) {
            firstSlot = new FileListAction(viewModel, file, onDismiss, 2);
            composer.setSlot(firstSlot);
         }
         ColumnHelper.menuItem(firstLabel, (ActionSupplier) firstSlot, composer, 0);
         String secondLabel = StringResources.stringResource(2131689623, composer);
         boolean secondChanged = composer.changed(viewModel) | fileFlags == 4 | dismissFlags == 256;
         Object secondSlot = composer.nextSlot();
         if (secondChanged || secondSlot == empty) {
            secondSlot = new FileListAction(viewModel, file, onDismiss, 3);
            composer.setSlot(secondSlot);
         }
         ColumnHelper.menuItem(secondLabel, (ActionSupplier) secondSlot, composer, 0);
         String clipboardLabel = StringResources.stringResource(2131689774, composer);
         boolean clipboardChanged = composer.changed(viewModel) | fileFlags == 4 | composer.changed(clipboard)
               | dismissFlags == 256;
         Object clipboardSlot = composer.nextSlot();
         if (clipboardChanged || clipboardSlot == empty) {
            FileClipboardAction action = new FileClipboardAction(viewModel, file, clipboard, onDismiss, 0);
            composer.setSlot(action);
            clipboardSlot = action;
         }
         ColumnHelper.menuItem(clipboardLabel, (ActionSupplier) clipboardSlot, composer, 0);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new FileMenuRestart(file, viewModel, onDismiss, changed, 0);
      }
   }

   /**
    * Shows the received-files list with a dropdown menu and two dialogs. The view model comes from
    * the current ViewModelStoreOwner unless defaults were already resolved. Its flows supply the
    * files, selection mode, both dialogs' visibility and a busy flag. The menu sits in an inner
    * box offset by a remembered menuOffset, which a PositionCallback on the outer box receives
    * along with the density. An empty list shows EmptyListContent, otherwise FileListContent. The
    * batch dialog cannot be dismissed while busy.
    */
   public static final void fileList(CoroutineContextLike modifier, FileListViewModel viewModel, ContentPadding padding,
         ParcelWriter composer, int changed, int defaults) {
      composer.begin(1232813834);
      int modifierDefault = defaults & 1;
      int dirty;
      CoroutineContextLike modifierValue;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         modifierValue = modifier;
      } else {
         modifierValue = modifier;
         dirty = changed | (composer.changedRef(modifier) ? 4 : 2);
      }
      // The view model's field is filled with 0x10 without comparison, because the value is
      // resolved inside the defaults block.
      int dirtyWithModel = dirty | 0x10;
      int paddingDefault = defaults & 4;
      int dirtyAll;
      ContentPadding paddingValue;
      if (paddingDefault != 0) {
         dirtyAll = dirty | 0x190;
         paddingValue = padding;
      } else {
         paddingValue = padding;
         dirtyAll = dirtyWithModel | (composer.changedRef(padding) ? 256 : 128);
      }
      FileListViewModel model;
      if (composer.shouldUpdate(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
         composer.startDefaults();
         int dirtyFinal;
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipCurrentGroup();
            dirtyFinal = dirtyAll & ~0x70;
            model = viewModel;
         } else {
            if (modifierDefault != 0) {
               modifierValue = ChartHelper.INSTANCE;
            }
            ModelStoreOwner owner = OwnerLocals.current(composer);
            // With no owner, Failures.fail is called with the message and the method returns at
            // once.
            if (owner == null) {
               Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }
            // Owners that provide default creation extras pass them on; any other owner uses
            // EmptyExtras.
            ModelExtras extras = owner instanceof HasDefaultExtras
                  ? ((HasDefaultExtras) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            model = (FileListViewModel) ModelProviders.get(ClassRefs.of(FileListViewModel.class), owner, extras, composer);
            dirtyFinal = dirtyAll & ~0x70;
            // Default padding is 0 on all four sides.
            paddingValue = paddingDefault != 0 ? new FixedPadding(0.0F, 0.0F, 0.0F, 0.0F) : paddingValue;
         }
         composer.endDefaults();
         List files = (List) StateFactory.collectAsState(model.filesFlow, composer).getValue();
         boolean selecting = (Boolean) StateFactory.collectAsState(model.selectingFlow, composer).getValue();
         boolean removeDialogVisible = (Boolean) StateFactory.collectAsState(model.removeDialogFlow, composer).getValue();
         boolean batchDialogVisible = (Boolean) StateFactory.collectAsState(model.batchDialogFlow, composer).getValue();
         boolean busy = (Boolean) StateFactory.collectAsState(model.busyFlow, composer).getValue();
         Object menuSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (menuSlot == empty) {
            menuSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(menuSlot);
         }
         MutableValue menuVisible = (MutableValue) menuSlot;
         Object fileSlot = composer.nextSlot();
         if (fileSlot == empty) {
            fileSlot = StateFactory.mutableStateOf(null);
            composer.setSlot(fileSlot);
         }
         ReadValue menuFile = (MutableValue) fileSlot;
         Object scopeSlot = composer.nextSlot();
         if (scopeSlot == empty) {
            scopeSlot = DelayUtil.rememberScope(composer);
            composer.setSlot(scopeSlot);
         }
         TaskScope scope = (TaskScope) scopeSlot;
         Iterable iterable = (Iterable) files;
         // The selected files are recomputed on every composition by filtering on
         // ReceivedFile.selected, in list order, and handed to both dialogs.
         ArrayList selected = new ArrayList<>();
         for (Object item : iterable) {
            Object candidate;
            Object kept = candidate = item;
            if (((ReceivedFile) candidate).selected) {
               selected.add(kept);
            }
         }
         AccessSettingManager manager = AccessSettingManager.INSTANCE;
         MutableValue emptyHint = StateFactory.collectAsState(AccessSettingManager.emptyHintFlow(), composer);
         Object offsetSlot = composer.nextSlot();
         if (offsetSlot == empty) {
            offsetSlot = StateFactory.mutableStateOf(new IntPoint(0L));
            composer.setSlot(offsetSlot);
         }
         MutableValue menuOffset = (MutableValue) offsetSlot;
         boolean bordersEnabled = (Boolean) StateFactory.collectAsState(AccessSettingManager.bordersEnabled(), composer)
               .getValue();
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         ClipboardAccess clipboard = (ClipboardAccess) composer.consume(UiLocals.CLIPBOARD);
         // The click callback is rebuilt when selection mode, model or context changes, so it
         // always sees the current mode.
         boolean clickChanged = composer.changedBool(selecting) | composer.changed(model) | composer.changed(context);
         Object clickSlot = composer.nextSlot();
         if (clickChanged || clickSlot == empty) {
            clickSlot = new FileClickCallback(1, model, context, selecting);
            composer.setSlot(clickSlot);
         }
         Callback onClick = (Callback) clickSlot;
         boolean longClickChanged = composer.changedBool(selecting) | composer.changed(clipboard);
         Object longClickSlot = composer.nextSlot();
         if (longClickChanged || longClickSlot == empty) {
            boolean current;
            longClickSlot = new FileLongClickCallback(current = selecting, clipboard, menuFile, menuVisible, 1);
            selecting = current;
            composer.setSlot(longClickSlot);
         }
         Callback onLongClick = (Callback) longClickSlot;
         boolean loaderChanged = composer.changed(model) | composer.changed(context);
         Object loaderSlot = composer.nextSlot();
         if (loaderChanged || loaderSlot == empty) {
            loaderSlot = new FileListLoader(model, context, null, 24);
            composer.setSlot(loaderSlot);
         }
         DelayUtil.launchedEffect((BiCallback) loaderSlot, composer, UnitValue.INSTANCE);
         boolean backChanged = composer.changedBool(selecting) | composer.changed(model);
         Object backSlot = composer.nextSlot();
         if (backChanged || backSlot == empty) {
            backSlot = new BackHandlerAction(2, model, selecting);
            composer.setSlot(backSlot);
         }
         // Back presses are intercepted only while selection mode is on.
         LazyLists.backHandler(selecting, (ActionSupplier) backSlot, composer, 0);
         DensityInfo density = (DensityInfo) composer.consume(UiLocals.DENSITY);
         boolean densityChanged = composer.changedRef(density);
         Object positionSlot = composer.nextSlot();
         if (densityChanged || positionSlot == empty) {
            positionSlot = new PositionCallback(density, menuOffset, 2);
            composer.setSlot(positionSlot);
         }
         CoroutineContextLike positioned = AttrUtils.onPositioned(modifierValue, (Callback) positionSlot);
         BoxAlign topStart = Alignments.TOP_START;
         BoxPolicy boxPolicy = DirectionalIconHelper.boxPolicy(topStart, false);
         long keyHash = composer.compoundKeyHash;
         FloatValue locals = composer.currentDensity();
         CoroutineContextLike nodeModifier = ViewModelKtHelper.materialize(composer, positioned);
         ComposeViewProvider.COMPANION.getClass();
         int outerHash = (int) (keyHash ^ keyHash >>> 32);
         NodeFactory factory = Properties.CONSTRUCTOR;
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         NodeSetter setPolicy = Properties.SET_MEASURE_POLICY;
         ComposeHelper.set(setPolicy, composer, boxPolicy);
         NodeSetter setLocals = Properties.SET_LOCALS;
         ComposeHelper.set(setLocals, composer, locals);
         Integer hashValue = outerHash;
         NodeSetter setKeyHash = Properties.SET_KEY_HASH;
         ComposeHelper.set(setKeyHash, composer, hashValue);
         NodeHook initCheck = Properties.INIT_CHECK;
         ComposeHelper.init(initCheck, composer);
         ReadValue offsetState = menuOffset;
         NodeSetter setModifier = Properties.SET_MODIFIER;
         ComposeHelper.set(setModifier, composer, nodeModifier);
         // The offset modifier is rebuilt from the current packed offset on each composition, so a
         // new offset moves the menu anchor.
         CoroutineContextLike offsetModifier = DelayUtil.offset(IntPoint.xOf(((IntPoint) offsetState.getValue()).packedValue),
               IntPoint.yOf(((IntPoint) offsetState.getValue()).packedValue));
         BoxPolicy innerPolicy = DirectionalIconHelper.boxPolicy(topStart, false);
         long innerKey = composer.compoundKeyHash;
         int innerHash = (int) (innerKey ^ innerKey >>> 32);
         FloatValue innerLocals = composer.currentDensity();
         CoroutineContextLike innerModifier = ViewModelKtHelper.materialize(composer, offsetModifier);
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         ComposeHelper.set(setPolicy, composer, innerPolicy);
         ComposeHelper.set(setLocals, composer, innerLocals);
         NodeHelpers.setKeyHash(innerHash, composer, setKeyHash, composer, initCheck);
         ComposeHelper.set(setModifier, composer, innerModifier);
         // The menu shows only when its flag is set and a file has been recorded; StateAction
         // variant 29 wraps the flag to hide it.
         boolean showMenu = (Boolean) menuVisible.getValue() && (ReceivedFile) menuFile.getValue() != null;
         Object hideSlot = composer.nextSlot();
         if (hideSlot == empty) {
            hideSlot = new StateAction(menuVisible, 29);
            composer.setSlot(hideSlot);
         }
         DropdownMenus.menu(showMenu, (ActionSupplier) hideSlot, null, 0L, null, null, null, 0L, 0.0F,
               Layouts.composableLambda(51154873, new FileMenuContent(model, scope, menuFile, menuVisible, 3, false),
                     composer), composer, 48);
         composer.endGroup(true);
         // The empty-state column uses the fixed LIST_PADDING rather than the caller's padding.
         if (files.isEmpty()) {
            composer.startReplaceGroup(-2144746867);
            FillModifier fill = Sizes.FILL;
            PaddingSpec listPadding = Layouts.LIST_PADDING;
            boolean hintChanged = composer.changedRef(emptyHint);
            Object emptySlot = composer.nextSlot();
            if (hintChanged || emptySlot == empty) {
               emptySlot = new EmptyListContent(emptyHint, 1);
               composer.setSlot(emptySlot);
            }
            LazyLists.lazyColumn(fill, null, null, false, listPadding, null, null, false, null, (Callback) emptySlot,
                  composer, 24582, 494);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-2143461235);
            FillModifier fill = Sizes.FILL;
            boolean contentChanged = composer.changed(files) | composer.changedBool(bordersEnabled)
                  | composer.changedRef(onClick) | composer.changedRef(onLongClick) | composer.changedBool(selecting);
            Object contentSlot = composer.nextSlot();
            if (contentChanged || contentSlot == empty) {
               contentSlot = new FileListContent(files, bordersEnabled, onClick, onLongClick, selecting);
               composer.setSlot(contentSlot);
            }
            // dirtyFinal & 0x380 forwards padding's field to the lazy column, whose third argument
            // is paddingValue.
            LazyLists.lazyColumn(fill, null, paddingValue, false, null, null, null, false, null, (Callback) contentSlot,
                  composer, dirtyFinal & 0x380 | 6, 506);
            composer.endGroup(false);
         }
         composer.endGroup(true);
         ArrayList selectedFiles;
         // DeleteDialogText gets the selected list; both branches also store it in selectedFiles
         // for the batch dialog below.
         if (removeDialogVisible) {
            composer.startReplaceGroup(496764885);
            boolean modelChanged = composer.changed(model);
            Object dismissSlot = composer.nextSlot();
            if (modelChanged || dismissSlot == empty) {
               dismissSlot = new FileListDismiss(model, 0);
               composer.setSlot(dismissSlot);
            }
            Layouts.alertDialog((ActionSupplier) dismissSlot,
                  Layouts.composableLambda(-960806121, new DeleteDialogText(model, 24, selectedFiles = selected), composer),
                  null, Layouts.composableLambda(796821017, new DialogTitle(11, model), composer),
                  DialogSlots.REMOVE_DIALOG_ICON, DialogSlots.REMOVE_DIALOG_TITLE, null, 0L, 0L, 0L, 0L, null, composer,
                  1772592, 0, 16276);
            composer.endGroup(false);
         } else {
            selectedFiles = selected;
            composer.startReplaceGroup(484659416);
            composer.endGroup(false);
         }
         if (batchDialogVisible) {
            composer.startReplaceGroup(497965112);
            boolean isBusy;
            boolean dismissible;
            // busy decides dismissibility: both DialogOptions flags are !busy, and the text and
            // title lambdas also receive the busy flag.
            DialogOptions dialogOptions = new DialogOptions(dismissible = !(isBusy = busy), dismissible, 4);
            boolean modelChanged = composer.changed(model);
            Object dismissSlot = composer.nextSlot();
            if (modelChanged || dismissSlot == empty) {
               dismissSlot = new FileListDismiss(model, 1);
               composer.setSlot(dismissSlot);
            }
            Layouts.alertDialog((ActionSupplier) dismissSlot,
                  Layouts.composableLambda(97364032, new ConfirmDialogText(isBusy, model, selectedFiles, 2), composer),
                  null, Layouts.composableLambda(1254896322, new ConfirmDialogTitle(2, model, isBusy), composer),
                  DialogSlots.BATCH_DIALOG_ICON, DialogSlots.BATCH_DIALOG_TITLE, null, 0L, 0L, 0L, 0L, dialogOptions,
                  composer, 1772592, 0, 8084);
         } else {
            composer.startReplaceGroup(484659416);
         }
         composer.endGroup(false);
      } else {
         composer.skipCurrentGroup();
         model = viewModel;
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block carries the resolved modifier, model and padding with the original
         // changed and defaults.
         scope.block = new TooltipLabelWrapper(modifierValue, model, paddingValue, changed, defaults, 9);
      }
   }

   /**
    * Builds the screen scaffold. System bar appearance follows the theme's dark flag, the
    * container is transparent, and the top-bar slot is a ScreenTopBar that gets the context. The
    * content slot is ScreenContent, and both slots share one scroll behavior. That behavior exists
    * only when the bar is not centered; with a centered bar both receive null.
    */
   public static final void screenScaffold(int changed, ParcelWriter composer) {
      composer.begin(-2020137797);
      if (composer.shouldUpdate(changed & 1, changed != 0)) {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         SystemBars.apply(0L, ((ThemeState) composer.consume(ThemeLocals.LOCAL)).dark, composer, 0, 1);
         BarScrollBehavior scrollBehavior;
         if (!WindowChecks.prefersCenteredBar(composer)) {
            composer.startReplaceGroup(-27196323);
            scrollBehavior = TopBarDefaults.scrollBehavior(composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-843047262);
            composer.endGroup(false);
            scrollBehavior = null;
         }
         long containerColor = ColorValues.TRANSPARENT;
         Scaffolds.scaffold(null, Layouts.composableLambda(487004023, new ScreenTopBar(scrollBehavior, context, 2),
               composer), null, null, null, 0, containerColor, 0L, null,
               Layouts.composableLambda(-1383315636, new ScreenContent(scrollBehavior, 2), composer), composer,
               806879280, 445);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenRestart(changed, 4);
      }
   }

   /**
    * Checks that a span is positive and returns it widened to long. Zero or negative values are
    * reported through ErrorRecovery.fail; the value is returned as given if that call returns.
    */
   public static final long spanSize(int span) {
      if ((span > 0 ? 1 : 0) == 0) {
         ErrorRecovery.fail("The span value should be higher than 0");
      }
      return span;
   }

   /**
    * Shows an input dialog for logging in. Remembered states hold the typed text, a loading flag
    * and an error message. The StateLoader effect gets the error and loading states, and the
    * confirm action gets the view model, loading flag and text. A DismissEffect keyed on the
    * current loggedIn value receives onLoggedIn.
    */
   public static final void loginDialog(UserViewModel viewModel, ActionSupplier onDismiss, ActionSupplier onLoggedIn,
         ParcelWriter composer, int changed) {
      onDismiss.getClass();
      onLoggedIn.getClass();
      composer.begin(363570705);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(viewModel) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(onDismiss) ? 32 : 16;
      }
      int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changed(onLoggedIn) ? 256 : 128) : dirty;
      if (composer.shouldUpdate(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
         Object textSlot = composer.nextSlot();
         EmptyMarker empty = Sentinels.EMPTY;
         if (textSlot == empty) {
            textSlot = StateFactory.mutableStateOf("");
            composer.setSlot(textSlot);
         }
         MutableValue inputText = (MutableValue) textSlot;
         Object loadingSlot = composer.nextSlot();
         if (loadingSlot == empty) {
            loadingSlot = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.setSlot(loadingSlot);
         }
         MutableValue loading = (MutableValue) loadingSlot;
         Object errorSlot = composer.nextSlot();
         if (errorSlot == empty) {
            errorSlot = StateFactory.mutableStateOf("");
            composer.setSlot(errorSlot);
         }
         ReadValue errorText = (MutableValue) errorSlot;
         Boolean loggedInValue = (Boolean) StateFactory.collectAsState(viewModel.loggedInFlow, composer).getValue();
         boolean loggedIn = loggedInValue;
         // Rebuilt when the logged-in value changes, or when onLoggedIn's field (bits 7 to 9)
         // reads 256, meaning changed.
         boolean effectChanged = composer.changedBool(loggedIn) | (dirtyAll & 0x380) == 256;
         Object dismissEffect = composer.nextSlot();
         if (effectChanged || dismissEffect == empty) {
            dismissEffect = new DismissEffect(loggedIn, onLoggedIn, null);
            composer.setSlot(dismissEffect);
         }
         DelayUtil.launchedEffect((BiCallback) dismissEffect, composer, loggedInValue);
         boolean modelChanged = composer.changed(viewModel);
         Object loaderSlot = composer.nextSlot();
         if (modelChanged || loaderSlot == empty) {
            // StateLoader variant 3 here gets the error and loading states; userPanel uses variant
            // 2 with the context and loadedState.
            StateLoader loader = new StateLoader(viewModel, errorText, loading, null, 3);
            composer.setSlot(loader);
            loaderSlot = loader;
         }
         DelayUtil.launchedEffect((BiCallback) loaderSlot, composer, UnitValue.INSTANCE);
         String currentText = (String) inputText.getValue();
         boolean isLoading = (Boolean) loading.getValue();
         String currentError = (String) errorText.getValue();
         boolean modelChanged1 = composer.changed(viewModel);
         Object confirmSlot = composer.nextSlot();
         if (modelChanged1 || confirmSlot == empty) {
            confirmSlot = new TripleAction(viewModel, loading, inputText, 1);
            composer.setSlot(confirmSlot);
         }
         ActionSupplier onConfirm = (ActionSupplier) confirmSlot;
         Object changeSlot = composer.nextSlot();
         if (changeSlot == empty) {
            changeSlot = new TextChangeCallback(inputText, 1);
            composer.setSlot(changeSlot);
         }
         // onDismiss is passed both first and third. Its field in bits 4 to 6 is copied into the
         // callee's first field with >> 3 and its third with << 3, while 0xc30000 fills two
         // further fields.
         UiSupport.inputDialog(onDismiss, onConfirm, onDismiss, currentText, isLoading, false, currentError,
               (Callback) changeSlot, composer, dirtyAll >> 3 & 0xe | 0xc30000 | dirtyAll << 3 & 0x380, 0);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new DialogRestart(viewModel, onDismiss, onLoggedIn, changed, 0);
      }
   }

   /**
    * A settings row titled from a string resource that runs onClick. defaults 14 includes bit 8,
    * so settingsItem turns enabled on, and onClick's field moves from bits 1–3 to bits 13–15,
    * where settingsItem keeps it.
    */
   public static final void loginItem(ActionSupplier onClick, ParcelWriter composer, int changed) {
      onClick.getClass();
      composer.begin(287893961);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if (composer.shouldUpdate(dirty & 1, (dirty & 3) != 2)) {
         settingsItem(StringResources.stringResource(2131689966, composer), 0L, null, false, onClick, composer,
               dirty << 12 & 0xe000, 14);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new LoginItemRestart(changed, onClick);
      }
   }

   /**
    * Remembers one SubcomposeState built with SlotPolicies.DEFAULT and hands it to
    * subcomposeLayout with the modifier and measure policy. The modifier becomes
    * ChartHelper.INSTANCE when bit 1 of defaults is set. dirty << 3 & 0x3f0 shifts both fields one
    * place along into the callee's order and leaves the state field 0, so subcomposeLayout
    * compares the state itself.
    */
   public static final void subcomposeHost(CoroutineContextLike modifier, BiCallback measurePolicy, ParcelWriter composer,
         int changed, int defaults) {
      composer.begin(-1298353104);
      int modifierDefault = defaults & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer.changedRef(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(measurePolicy) ? 32 : 16;
      }
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x13) != 18)) {
         if (modifierDefault != 0) {
            modifier = ChartHelper.INSTANCE;
         }
         Object stateSlot = composer.nextSlot();
         if (stateSlot == Sentinels.EMPTY) {
            stateSlot = new SubcomposeState(SlotPolicies.DEFAULT);
            composer.setSlot(stateSlot);
         }
         subcomposeLayout((SubcomposeState) stateSlot, modifier, measurePolicy, composer, dirty << 3 & 0x3f0);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SubcomposeRestart(modifier, measurePolicy, changed, defaults);
      }
   }

   /**
    * Emits a node from NodeFactory.SUBCOMPOSE. In order, it sets the state, a remembered parent
    * context and the measure policy through the state's own setters, then the locals, init check,
    * modifier and key hash through the shared Properties setters. After the node, on non-skipping
    * passes, a StateDisposer for the state runs as a side effect and is rebuilt when the state
    * changes.
    */
   public static final void subcomposeLayout(SubcomposeState state, CoroutineContextLike modifier,
         BiCallback measurePolicy, ParcelWriter composer, int changed) {
      composer.begin(-511989831);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedRef(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(measurePolicy) ? 256 : 128;
      }
      if (composer.shouldUpdate(dirty & 1, (dirty & 0x93) != 146)) {
         long keyHash = composer.compoundKeyHash;
         int hash = (int) (keyHash ^ keyHash >>> 32);
         ParentContext parent = ColumnHelper.rememberParent(composer);
         CoroutineContextLike nodeModifier = ViewModelKtHelper.materialize(composer, modifier);
         FloatValue locals = composer.currentDensity();
         NodeFactory factory = NodeFactory.SUBCOMPOSE;
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         ComposeHelper.set(state.stateSetter, composer, state);
         ComposeHelper.set(state.parentSetter, composer, parent);
         ComposeHelper.set(state.policySetter, composer, measurePolicy);
         ComposeViewProvider.COMPANION.getClass();
         ComposeHelper.set(Properties.SET_LOCALS, composer, locals);
         ComposeHelper.init(Properties.INIT_CHECK, composer);
         ComposeHelper.set(Properties.SET_MODIFIER, composer, nodeModifier);
         Integer hashValue = hash;
         ComposeHelper.set(Properties.SET_KEY_HASH, composer, hashValue);
         composer.endGroup(true);
         // Both branches open and close a replace group, each with its own key, so there is one
         // group either way.
         if (!composer.skipping()) {
            composer.startReplaceGroup(-1259245908);
            boolean stateChanged = composer.changed(state);
            Object effectSlot = composer.nextSlot();
            if (stateChanged || effectSlot == Sentinels.EMPTY) {
               effectSlot = new StateDisposer(21, state);
               composer.setSlot(effectSlot);
            }
            DelayUtil.sideEffect((ActionSupplier) effectSlot, composer);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1259187287);
            composer.endGroup(false);
         }
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SubcomposeLayoutRestart(state, modifier, measurePolicy, changed, 1);
      }
   }

   /**
    * Shows the tooltip popup at placement. TooltipContent combines the localized description with
    * the tooltip block, and TipFocusState carries focusable. The dismiss action is built from
    * state, scope and hovering.
    */
   public static final void tooltipText(TipPlacement placement, TipState state, TaskScope scope, boolean focusable,
         MutableValue hovering, ComposableBlock tooltip, ParcelWriter composer, int changed) {
      composer.begin(-1413720282);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedRef(placement) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changedRef(state) : composer.changed(state)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(null) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(scope) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedBool(focusable) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedRef(hovering) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changed(tooltip) ? 1048576 : 524288;
      }
      // Stays true; it only supplies the hovering part of the dependency test below.
      boolean hoverMatches = true;
      if (composer.shouldUpdate(dirty & 1, (0x92493 & dirty) != 599186)) {
         String description = StringResources.stringResource(R$string.tooltip_description, composer);
         boolean nullChanged = (dirty & 0x380) == 256;
         // Rebuild when state's field reads changed (or bit 0x40 is set and the composer reports a
         // change), when the null field reads changed, when scope changed, or when hovering's
         // field reads 131072, meaning changed.
         boolean depsChanged = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changed(state)) | nullChanged
               | composer.changed(scope) | ((0x70000 & dirty) != 131072 ? false : hoverMatches);
         Object dismissSlot = composer.nextSlot();
         if (depsChanged || dismissSlot == Sentinels.EMPTY) {
            dismissSlot = new TripleAction(state, scope, hovering, 6);
            composer.setSlot(dismissSlot);
         }
         TipPopup.show(placement, (ActionSupplier) dismissSlot, new TipFocusState(focusable),
               Layouts.composableLambda(-1287705660, new TooltipContent(description, 0, tooltip), composer), composer,
               dirty & 0xe | 0xc00, 0);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new TooltipTextRestart(placement, state, scope, focusable, hovering, tooltip, changed);
      }
   }

   /**
    * Renders the tooltip anchor as a box. Its modifier adds two state-driven semantics layers and
    * a label action built from the localized label, scope and state. On top come a press handler
    * and a hover handler given state and hovering. content is invoked inside the box, with its
    * field moved from bits 16–18 to 1–3.
    */
   public static final void tooltipLabel(TipState state, MutableValue hovering, ComposableBlock content,
         ParcelWriter composer, int changed) {
      composer.begin(1873232064);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedBool(true) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changedRef(state) : composer.changed(state)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedRef(hovering) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedBool(false) ? 2048 : 1024;
      }
      int modifierFlags = changed & 0x6000;
      ChartHelper base = ChartHelper.INSTANCE;
      if (modifierFlags == 0) {
         dirty |= composer.changedRef(base) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(content) ? 131072 : 65536;
      }
      if (composer.shouldUpdate(dirty & 1, (0x12493 & dirty) != 74898)) {
         Object scopeSlot = composer.nextSlot();
         if (scopeSlot == Sentinels.EMPTY) {
            scopeSlot = DelayUtil.rememberScope(composer);
            composer.setSlot(scopeSlot);
         }
         TaskScope scope = (TaskScope) scopeSlot;
         String label = StringResources.stringResource(R$string.tooltip_label, composer);
         // The base modifier is wrapped twice with the same state and the two TipSemantics
         // variants, 0 then 1.
         CoroutineContextLike semantics = SemanticsTags.withState(SemanticsTags.withState(base, state,
               new TipSemantics(state, 0)), state, new TipSemantics(state, 1));
         SwitchingCallback labelAction = new SwitchingCallback(label, scope, state, 3);
         CoroutineContextLike anchorModifier = SettingsSection.withHoverHandler(SettingsSection.withPressHandler(
               semantics.then(new LabelSemantics(labelAction)), new PressHandler(scope, 4, state)),
               new HoverHandler(state, 0, hovering));
         BoxPolicy boxPolicy = DirectionalIconHelper.boxPolicy(Alignments.TOP_START, false);
         int keyHash = ColumnHelper.currentKeyHash(composer);
         FloatValue locals = composer.currentDensity();
         CoroutineContextLike nodeModifier = ViewModelKtHelper.materialize(composer, anchorModifier);
         ComposeViewProvider.COMPANION.getClass();
         NodeFactory factory = Properties.CONSTRUCTOR;
         composer.reserveNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.skipToGroupEnd();
         }
         ComposeHelper.set(Properties.SET_MEASURE_POLICY, composer, boxPolicy);
         ComposeHelper.set(Properties.SET_LOCALS, composer, locals);
         NodeSetter setKeyHash = Properties.SET_KEY_HASH;
         if (composer.inserting || !Checks.areEqual(composer.nextSlot(), keyHash)) {
            NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         ComposeHelper.set(Properties.SET_MODIFIER, composer, nodeModifier);
         content.invoke(composer, dirty >> 15 & 0xe);
         composer.endGroup(true);
      } else {
         composer.skipCurrentGroup();
      }
      ComposerScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new TooltipLabelWrapper(changed, 2, state, hovering, content);
      }
   }

   /**
    * Adds the platform set-progress accessibility action,
    * android.R.id.accessibilityActionSetProgress, with its label, but only for enabled nodes whose
    * semantics config holds a SET_PROGRESS entry.
    */
   public static final void applyProgressSemantics(NodeInfo info, SemanticsNodeInfo node) {
      if (ViewModelKtHelper.isEnabled(node)) {
         SemanticsConfig config = node.config;
         SemanticsKey key = SemanticsKeys.SET_PROGRESS;
         Object found = config.entries.get(key);
         ActionValue action = (ActionValue) (found == null ? null : found);
         if (action != null) {
            info.addAction(new NodeAction(null, android.R.id.accessibilityActionSetProgress, action.label, null));
         }
      }
   }

   /**
    * Appends to the modifier chain a PaintedBackground that uses the brush, ContextUtils.RECTANGLE
    * as its shape, color 0 and variant 1.
    */
   public static CoroutineContextLike withDefaultOffset(CoroutineContextLike modifier, PaintBrush brush) {
      PlainRectShape shape = ContextUtils.RECTANGLE;
      return modifier.then(new PaintedBackground(0L, brush, shape, 1));
   }

   /**
    * Appends to the modifier chain a PaintedBackground with the given color and shape, no brush,
    * and variant 2.
    */
   public static final CoroutineContextLike withPadding(CoroutineContextLike modifier, long color, ColorScheme2 shape) {
      return modifier.then(new PaintedBackground(color, null, shape, 2));
   }

   /**
    * Binary search over array[0..size), which must be sorted ascending. Returns the key's index
    * or, when absent, the bitwise complement of its insertion point. Example: [1, 3, 5] with key 4
    * probes index 1 (3 < 4, low = 2), then index 2 (5 > 4, high = 1), and returns ~2 = -3. With
    * duplicates, any matching index may come back; size 0 gives ~0 = -1.
    */
   public static final int binarySearchInt(int size, int key, int[] array) {
      array.getClass();
      int high = size - 1;
      int low = 0;
      while (low <= high) {
         // (low + high) >>> 1: the unsigned shift keeps the midpoint correct even if the sum
         // overflows int.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < key) {
            low = mid + 1;
            continue;
         }
         if (midValue <= key) {
            return mid;
         }
         high = mid - 1;
      }
      return ~low;
   }

   /**
    * Same search for long keys; the argument order differs from binarySearchInt: array first, then
    * size, then key.
    */
   public static final int binarySearchLong(long[] array, int size, long key) {
      array.getClass();
      int high = size - 1;
      int low = 0;
      while (low <= high) {
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < key) {
            low = mid + 1;
            continue;
         }
         if (midValue <= key) {
            return mid;
         }
         high = mid - 1;
      }
      return ~low;
   }

   /**
    * Reads animator tags from the parser until the element open at the starting depth closes, or
    * the document ends. It creates an ObjectAnimator, a ValueAnimator or a nested AnimatorSet per
    * tag. propertyValuesHolder tags attach holders to the animator made before them. When parent
    * is given, each created animator is collected and added to it, played together for ordering 0
    * and one after another otherwise. It returns the last animator created, or null.
    */
   public static Animator createAnimatorFromXml(Context context, Resources resources, Resources.Theme theme,
         XmlPullParser parser, AttributeSet set, AnimatorSet parent, int ordering)
         throws IOException, XmlPullParserException {
      int depth = parser.getDepth();
      Animator animator = null;
      ArrayList childAnimators = null;
      while (true) {
         int event = parser.next();
         int handled = 0;
         // XmlPullParser events: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG. An end tag deeper than
         // the start depth belongs to a child and does not stop the loop.
         if (event == 3 && parser.getDepth() <= depth || event == 1) {
            int index = 0;
            if (parent != null && childAnimators != null) {
               // Children are copied into an array in the order they were parsed.
               Animator[] animators = new Animator[childAnimators.size()];
               int size = childAnimators.size();
               int position = 0;
               while (index < size) {
                  Object child = childAnimators.get(index);
                  index++;
                  animators[position] = (Animator) child;
                  position++;
               }
               if (ordering == 0) {
                  parent.playTogether(animators);
                  return animator;
               }
               parent.playSequentially(animators);
            }
            return animator;
         }
         if (event != 2) {
            continue;
         }
         String name = parser.getName();
         ValueAnimator valueAnimator;
         // The new ObjectAnimator is kept, and loadValueAnimator fills it in place; its return
         // value is not needed here.
         if (name.equals("objectAnimator")) {
            ObjectAnimator objectAnimator = new ObjectAnimator();
            valueAnimator = objectAnimator;
            loadValueAnimator(context, resources, theme, set, objectAnimator, parser);
            animator = valueAnimator;
         } else if (!name.equals("animator")) {
            // A nested set recurses with its own AnimatorSet as parent; ordering is 0 (together)
            // when the attribute is absent.
            if (name.equals("set")) {
               AnimatorSet childSet = new AnimatorSet();
               TypedArray array = AttrUtils.obtainAttributes(resources, theme, set, SettingsSection.ANIMATOR_SET);
               createAnimatorFromXml(context, resources, theme, parser, set, childSet,
                     parser.getAttributeValue("http://schemas.android.com/apk/res/android", "ordering") != null
                     ? array.getInt(0, 0) : 0);
               animator = childSet;
               array.recycle();
            } else {
               // Any name other than objectAnimator, animator, set or propertyValuesHolder stops
               // inflation with a RuntimeException.
               if (!name.equals("propertyValuesHolder")) {
                  throw new RuntimeException("Unknown animator name: " + parser.getName());
               }
               // The AttributeSet reads through the parser, so later obtainAttributes calls see
               // whatever tag the parser is on at that moment.
               AttributeSet holderAttrs = Xml.asAttributeSet(parser);
               ArrayList holderList = null;
               // Walks sibling tags starting at the current START_TAG until an end tag or the end
               // of the document.
               while (true) {
                  int eventType = parser.getEventType();
                  if (eventType == 3 || eventType == 1) {
                     break;
                  }
                  if (eventType != 2) {
                     parser.next();
                     continue;
                  }
                  if (parser.getName().equals("propertyValuesHolder")) {
                     TypedArray array = AttrUtils.obtainAttributes(resources, theme, holderAttrs,
                           SettingsSection.PROPERTY_VALUES_HOLDER);
                     // PROPERTY_VALUES_HOLDER indices: 3 propertyName and 2 valueType; 0 and 1
                     // hold valueFrom and valueTo, read by the fallback below.
                     String propertyName = AttrUtils.getNamedString(array, parser, "propertyName", 3);
                     int holderValueType;
                     if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType")
                           != null) {
                        holderValueType = array.getInt(2, 4);
                     } else {
                        holderValueType = 4;
                     }
                     int[] keyframeAttrs = SettingsSection.KEYFRAME;
                     int keyframeType = holderValueType;
                     ArrayList keyframes = null;
                     while (true) {
                        int keyframeEvent = parser.next();
                        if (keyframeEvent == 3 || keyframeEvent == 1) {
                           break;
                        }
                        if (parser.getName().equals("keyframe")) {
                           // When valueType was not given, the holder's type is fixed once, from
                           // the first keyframe: a color value makes it 3, anything else 0.
                           if (keyframeType == 4) {
                              TypedArray probeArray = AttrUtils.obtainAttributes(resources, theme,
                                    Xml.asAttributeSet(parser), keyframeAttrs);
                              TypedValue probeValue;
                              if (!AttrUtils.hasAttribute(parser, "value")) {
                                 probeValue = null;
                              } else {
                                 probeValue = probeArray.peekValue(0);
                              }
                              keyframeType = probeValue != null && isColorType(probeValue.type) ? 3 : 0;
                              probeArray.recycle();
                           }
                           // A fresh TypedArray for each keyframe; KEYFRAME indices used are 0
                           // value, 1 interpolator and 3 fraction.
                           TypedArray keyframeArray = AttrUtils.obtainAttributes(resources, theme,
                                 Xml.asAttributeSet(parser), keyframeAttrs);
                           boolean hasFraction = AttrUtils.hasAttribute(parser, "fraction");
                           // -1 marks a keyframe without a fraction; such fractions are filled in
                           // after all keyframes are read.
                           float fraction = -1.0F;
                           if (hasFraction) {
                              fraction = keyframeArray.getFloat(3, -1.0F);
                           }
                           TypedValue value;
                           if (!AttrUtils.hasAttribute(parser, "value")) {
                              value = null;
                           } else {
                              value = keyframeArray.peekValue(0);
                           }
                           int hasValue;
                           if (value != null) {
                              hasValue = 1;
                           } else {
                              hasValue = 0;
                           }
                           int type;
                           if (keyframeType == 4) {
                              if (hasValue != 0 && isColorType(value.type)) {
                                 type = 3;
                              } else {
                                 type = 0;
                              }
                           } else {
                              type = keyframeType;
                           }
                           Keyframe keyframe;
                           if (hasValue != 0) {
                              // With a value, type 0 gives a float keyframe and 1 or 3 an int
                              // keyframe; any other type gives no keyframe, and nothing is added
                              // for it.
                              if (type != 0) {
                                 if (type != 1 && type != 3) {
                                    keyframe = null;
                                 } else {
                                    keyframe = Keyframe.ofInt(fraction,
                                          parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                          "value") != null ? keyframeArray.getInt(0, 0) : 0);
                                 }
                              } else {
                                 keyframe = Keyframe.ofFloat(fraction,
                                       parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                       "value") != null ? keyframeArray.getFloat(0, 0.0F) : 0.0F);
                              }
                           } else if (type == 0) {
                              // Without a value, the keyframe carries only its fraction.
                              keyframe = Keyframe.ofFloat(fraction);
                           } else {
                              keyframe = Keyframe.ofInt(fraction);
                           }
                           int resourceId;
                           if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                 "interpolator") != null) {
                              resourceId = keyframeArray.getResourceId(1, 0);
                           } else {
                              resourceId = 0;
                           }
                           // Per-keyframe interpolators are loaded only for positive resource ids.
                           if (resourceId > 0) {
                              keyframe.setInterpolator(AnimationUtils.loadInterpolator(context, resourceId));
                           }
                           keyframeArray.recycle();
                           if (keyframe != null) {
                              if (keyframes == null) {
                                 keyframes = new ArrayList<>();
                              }
                              keyframes.add(keyframe);
                           }
                           parser.next();
                        }
                     }
                     int size;
                     PropertyValuesHolder holder;
                     // Completing the ends: a last keyframe with a missing fraction is moved to 1,
                     // and one below 1 gets an extra keyframe at 1 appended. A first keyframe with
                     // a missing fraction is moved to 0, and one above 0 gets an extra keyframe at
                     // 0 inserted before it. Example: fractions [0.2, 0.8] become [0, 0.2, 0.8,
                     // 1].
                     if (keyframes != null && (size = keyframes.size()) > 0) {
                        Keyframe first = (Keyframe) keyframes.get(0);
                        Keyframe last = (Keyframe) keyframes.get(size - 1);
                        float lastFraction = last.getFraction();
                        Class<Integer> intClass = int.class;
                        Class<Float> floatClass = float.class;
                        if (lastFraction < 1.0F) {
                           if (lastFraction < 0.0F) {
                              last.setFraction(1.0F);
                           } else {
                              keyframes.add(keyframes.size(),
                                    last.getType() == floatClass ? Keyframe.ofFloat(1.0F)
                                    : last.getType() == intClass ? Keyframe.ofInt(1.0F)
                                    : Keyframe.ofObject(1.0F));
                              size++;
                           }
                        }
                        float firstFraction = first.getFraction();
                        if (firstFraction != 0.0F) {
                           if (firstFraction < 0.0F) {
                              first.setFraction(0.0F);
                           } else {
                              keyframes.add(0,
                                    first.getType() == floatClass ? Keyframe.ofFloat(0.0F)
                                    : first.getType() == intClass ? Keyframe.ofInt(0.0F)
                                    : Keyframe.ofObject(0.0F));
                              size++;
                           }
                        }
                        Keyframe[] keyframeArray = new Keyframe[size];
                        keyframes.toArray(keyframeArray);
                        // Any negative fraction still left is fixed here: at index 0 it becomes 0,
                        // at the last index 1, and elsewhere it starts an interior run.
                        for (int k = 0; k < size; k++) {
                           Keyframe current = keyframeArray[k];
                           if (current.getFraction() < 0.0F) {
                              if (k == 0) {
                                 current.setFraction(0.0F);
                              } else {
                                 int lastIndex = size - 1;
                                 if (k == lastIndex) {
                                    current.setFraction(1.0F);
                                 } else {
                                    // Spread the missing fractions evenly between the known neighbours.
                                    int end = k;
                                    for (int j = k + 1; j < lastIndex && !(keyframeArray[j].getFraction() >= 0.0F); j++) {
                                       end = j;
                                    }
                                    // Example: fractions [0, -1, -1, 0.9] give the run indices 1
                                    // to 2 and step (0.9 - 0) / (2 - 1 + 2) = 0.3, so the result
                                    // is [0, 0.3, 0.6, 0.9].
                                    float step = (keyframeArray[end + 1].getFraction()
                                          - keyframeArray[k - 1].getFraction()) / (end - k + 2);
                                    for (int j = k; j <= end; j++) {
                                       keyframeArray[j].setFraction(keyframeArray[j - 1].getFraction() + step);
                                    }
                                 }
                              }
                           }
                        }
                        // Color holders get the ARGB evaluator, as in createPropertyValuesHolder.
                        holder = PropertyValuesHolder.ofKeyframe(propertyName, keyframeArray);
                        if (keyframeType == 3) {
                           holder.setEvaluator(EvaluatorHolder.ARGB);
                        }
                     } else {
                        holder = null;
                     }
                     // No usable keyframes: fall back to valueFrom and valueTo at indices 0 and 1
                     // of the holder's array.
                     if (holder == null) {
                        holder = createPropertyValuesHolder(array, holderValueType, 0, 1, propertyName);
                     }
                     if (holder != null) {
                        if (holderList == null) {
                           holderList = new ArrayList<>();
                        }
                        holderList.add(holder);
                     }
                     array.recycle();
                  }
                  // Advances past the current event before the next sibling is examined.
                  parser.next();
               }
               PropertyValuesHolder[] holders;
               if (holderList != null) {
                  int size = holderList.size();
                  holders = new PropertyValuesHolder[size];
                  for (int index = 0; index < size; index++) {
                     holders[index] = (PropertyValuesHolder) holderList.get(index);
                  }
               } else {
                  holders = null;
               }
               // Holders are applied only when the animator made before them is a ValueAnimator
               // (an ObjectAnimator included); otherwise they are dropped.
               if (holders != null && animator instanceof ValueAnimator) {
                  ((ValueAnimator) animator).setValues(holders);
               }
               handled = 1;
            }
         } else {
            valueAnimator = loadValueAnimator(context, resources, theme, set, null, parser);
            animator = valueAnimator;
         }
         // Every element handled here other than propertyValuesHolder becomes a child of parent,
         // in document order.
         if (parent != null && handled == 0) {
            if (childAnimators == null) {
               childAnimators = new ArrayList<>();
            }
            childAnimators.add(animator);
         }
      }
   }

   /**
    * Returns a 24 by 24 outlined circle icon, built on first use and cached in circleIcon. Its
    * single path has two closed contours, both filled with black. The outer one has radius 10
    * around (12,12), passing through (12,2), (2,12), (12,22) and (22,12). The inner one has radius
    * 8, starting at (12,20).
    */
   public static final VectorIcon outlinedCircle() {
      VectorIcon icon = circleIcon;
      if (icon != null) {
         return icon;
      }
      VectorIconBuilder builder = new VectorIconBuilder("Outlined.Circle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = VectorDefaults.FILL_TYPE;
      SolidFill fill = new SolidFill(ColorValues.BLACK);
      PathCommands path = new PathCommands(12);
      path.moveTo(12.0F, 2.0F);
      path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
      path.relativeCurveTo(0.0F, 5.53F, 4.47F, 10.0F, 10.0F, 10.0F);
      path.relativeSmoothCurveTo(10.0F, -4.47F, 10.0F, -10.0F);
      path.curveTo(22.0F, 6.47F, 17.53F, 2.0F, 12.0F, 2.0F);
      path.close();
      path.moveTo(12.0F, 20.0F);
      path.relativeCurveTo(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
      path.relativeCurveTo(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
      path.relativeSmoothCurveTo(8.0F, 3.58F, 8.0F, 8.0F);
      path.curveTo(20.0F, 16.42F, 16.42F, 20.0F, 12.0F, 20.0F);
      path.close();
      VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
      return circleIcon = builder.build();
   }

   /**
    * Rethrows any throwable without declaring it. T is inferred as RuntimeException at call sites,
    * and the erased cast does no check, so checked exceptions pass through unchanged. It never
    * returns; the return type lets callers write throw sneakyThrow(e).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
