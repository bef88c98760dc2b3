/*
 * Bundles many unrelated roles into one two-slot holder: the untyped fields primary and secondary
 * mean something different for each constructor, and instance methods cast them to the types their
 * role needs. An instance must therefore be used only through the methods that match how it was
 * built. The roles include an image memory-cache lookup and the key it compares against, HTTP
 * callback bridging and JSON body conversion, slot-reuse policy and paused precomposition for a
 * layout tree, progress-drawable rewrapping, view-to-window matrix building, archive writing with
 * unique names, file locking, temp-file cleanup, and depth-sorted dispatch of positioned
 * callbacks. The static helpers need no instance state; flushQueue and processNode work together,
 * with flushQueue feeding queued nodes into the recursive processNode.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.zip.ZipException;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveOutputStream;

/**
 * The eight implemented interfaces are valid only on instances whose slots hold what the matching
 * methods cast to; calling, say, convert on an instance built for a seek bar fails at the cast.
 */
public class ResultCallback implements ActionModeCallback, ResponseCallAdapter, BodyConverter, InstanceProvider,
		PausedSlotComposition, SlotRetentionPolicy, MatrixToWindowCalculator, HttpCallback {
	/**
	 * Index order matters: applyProgressDrawables reads index 0 as the indeterminate drawable and
	 * index 1 as the progress drawable.
	 */
	public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
	/**
	 * Both slots are null here, so any instance method that casts and dereferences a slot cannot
	 * be used on this instance.
	 */
	public static final ResultCallback EMPTY = new ResultCallback(null, null);

	/**
	 * Meaning depends on the constructor used: a loader, a path, a view, a wrapped callback, a
	 * counter and so on.
	 */
	public Object primary;
	/**
	 * Companion value for primary, such as a cache, a lock channel, a logger, a slot id or a
	 * scratch buffer.
	 */
	public Object secondary;

	/**
	 * Detects the development platform: a non-zero string resource id selects the first label and
	 * stores that resource's text in secondary, otherwise a successful asset probe selects the
	 * second label, and anything else leaves both slots null.
	 */
	public ResultCallback(AppContextHolder holder) {
		Context context = (Context) holder.context;
		int x = IdleState.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
		// A resource id of zero is treated as "not found" and triggers the asset probe instead.
		if (x == 0) {
			String flutterAssetName = "flutter_assets/NOTICES.Z";
			if (context.getAssets() != null) {
				try {
					// Only the existence of the asset is tested; the stream is closed straight
					// away without reading.
					InputStream is = context.getAssets().open(flutterAssetName);
					if (is != null) {
						is.close();
					}
				} catch (IOException ignored) {
					this.primary = null;
					this.secondary = null;
					return;
				}

				this.primary = "Flutter";
				this.secondary = null;
				// Level 2 is Log.VERBOSE, so this message appears only when verbose logging is
				// enabled for the crash-reporting tag.
				if (Log.isLoggable("FirebaseCrashlytics", 2)) {
					Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
				}
				return;
			} else {
				this.primary = null;
				this.secondary = null;
				return;
			}
		} else {
			this.primary = "Unity";
			this.secondary = context.getResources().getString(x);
			String value = (String) this.secondary;
			String details = Exceptions.join("Unity Editor version is: ", value);
			if (Log.isLoggable("FirebaseCrashlytics", 2)) {
				Log.v("FirebaseCrashlytics", details, null);
			}
		}
	}

	/**
	 * The argument order is reversed relative to the two-argument constructor: the first argument
	 * goes into secondary and the second into primary.
	 */
	public ResultCallback(Object secondaryValue, Object primaryValue, boolean marker) {
		this.secondary = secondaryValue;
		this.primary = primaryValue;
	}

	/**
	 * Archive mode: secondary starts as an empty insertion-ordered set that putUniqueEntry fills
	 * with entry names.
	 */
	public ResultCallback(ArchiveOutputStream output) {
		this.primary = output;
		this.secondary = new LinkedHashSet<>();
	}

	/**
	 * Kind 26 prepares a temp directory plus a list for deleteTempFiles; kind 29 prepares the
	 * 16-slot queue that flushQueue drains, with secondary left null until the first flush; every
	 * other kind gets two counters starting at zero.
	 */
	public ResultCallback(int kind) {
		switch (kind) {
			case 26: {
				File file = new File(System.getProperty("java.io.tmpdir"));
				this.primary = file;
				if (!file.exists()) {
					file.mkdirs();
				}
				this.secondary = new ArrayList<>();
				return;
			}
			case 29:
				this.primary = new MutableVector(new LayoutTreeNode[16]);
				return;
			default:
				this.primary = new IntCounter(0);
				this.secondary = new IntCounter(0);
				return;
		}
	}

	public ResultCallback(AbsSeekBar seekBar) {
		this.primary = seekBar;
	}

	/**
	 * secondary becomes a lazy value built by DeferredInit around this instance;
	 * getInputMethodManager reads it on first use.
	 */
	public ResultCallback(View view) {
		this.primary = view;
		DeferredInit init = new DeferredInit(18, this);
		this.secondary = LazyFactory.lazy(LazyMode.NONE, init);
	}

	public ResultCallback(Object primaryValue, Object secondaryValue) {
		this.primary = primaryValue;
		this.secondary = secondaryValue;
	}

	public ResultCallback() {
	}

	/**
	 * Rebuilds a memory-cache result: the cached bitmap is wrapped in a BitmapDrawable, a missing
	 * or wrongly typed disk key becomes null, and a missing sampled flag becomes false.
	 */
	public static DrawableResult buildImageResult(
			InterceptorChain chain, ImageRequest imageRequest, ExtrasKey extrasKey, CacheValue wrapper) {
		Bitmap bitmap = wrapper.bitmap;
		Resources resources = imageRequest.context.getResources();
		Drawable drawable = new BitmapDrawable(resources, bitmap);
		Map extras = wrapper.extras;
		Object cacheKey = extras.get("coil#disk_cache_key");
		String diskCacheKey = cacheKey instanceof String ? (String) cacheKey : null;
		Object isSampled = extras.get("coil#is_sampled");
		Boolean booleanValue = isSampled instanceof Boolean ? (Boolean) isSampled : null;
		boolean isSampledBool = booleanValue != null ? booleanValue : false;
		Bitmap.Config[] validConfigs = BitmapUtils.validConfigs;
		// The result is marked as a preview only when a chain exists and reports a cached
		// placeholder; a null chain gives false.
		boolean isPreview =
				(chain != null && chain.isPlaceholderCached) ? true : false;
		return new DrawableResult(
				drawable, imageRequest, ResultSource.MEMORY_CACHE, extrasKey, diskCacheKey, isSampledBool, isPreview);
	}

	/**
	 * Blocks while the queue is full; returns false for a null queue or item, or when interrupted,
	 * and in that case the interrupt is consumed and only its stack trace is printed.
	 */
	public static boolean offerItem(LinkedBlockingQueue queue, QueueItem item) {
		boolean result = false;
		if (queue != null && item != null) {
			try {
				queue.put(item);
				result = true;
			} catch (InterruptedException e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}

	/**
	 * Blocks until an item is available; a null queue or an interruption yields null instead of
	 * throwing.
	 */
	public static QueueItem takeItem(LinkedBlockingQueue queue) {
		if (queue != null) {
			try {
				return (QueueItem) queue.take();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Bit 0 of mask takes the coordinates from source.primary instead of coordinator, and bit 1
	 * takes the layout from source.secondary instead of textLayout; for example, mask 1 keeps the
	 * source coordinates but uses the passed layout, and mask 3 copies both.
	 */
	public static ResultCallback createWithDefaults(ResultCallback source, Coordinator coordinator, TextLayout textLayout, int mask) {
		NodeCoordinates coordinates = (mask & 1) != 0 ? (NodeCoordinates) source.primary : coordinator;
		TextLayout layout = (mask & 2) != 0 ? (TextLayout) source.secondary : textLayout;
		return new ResultCallback(coordinates, layout);
	}

	// Delivers global-position callbacks (node kind 0x100) to the node and its subtree.
	public static void processNode(LayoutTreeNode node) {
		// Nodes without positioned callbacks are skipped entirely, including their subtree and the
		// flag reset below.
		if (node.positionedCallbackCount > 0) {
			// Callbacks fire for this node only when layout is idle, nothing is pending, the node
			// is active and it is placed; the subtree walk below still runs otherwise.
			if (node.layoutDelegate.layoutState == LayoutState.Idle && !node.isLayoutPending()
					&& !node.isMeasurePending() && !node.deactivated && node.isPlaced()) {
				Emitter current = (Emitter) node.nodes.head;
				// The aggregate mask on the head lets the whole chain be skipped when no element
				// carries kind bit 256.
				if ((current.aggregateChildKindSet & 256) != 0) {
					for (; current != null; current = current.child) {
						if ((current.kindSet & 256) != 0) {
							Emitter child = current;
							MutableVector lastItem = null;
							// Depth-first walk through delegates that uses lastItem as an explicit
							// stack, allocated only when a delegating node has two or more
							// matching delegates.
							while (child != null) {
								if (child instanceof PositionAwareNode) {
									PositionAwareNode positionAware = (PositionAwareNode) child;
									positionAware.onGloballyPositioned(IdleState.requireCoordinator(positionAware, 256));
								} else if ((child.kindSet & 256) != 0 && child instanceof DelegatingNode) {
									Emitter delegateNode = ((DelegatingNode) child).delegate;
									int count = 0;
									for (; delegateNode != null; delegateNode = delegateNode.child) {
										if ((delegateNode.kindSet & 256) != 0) {
											// The first match is followed directly through child;
											// from the second match on, the pending one and each
											// new one are pushed onto the stack.
											if (++count == 1) {
												child = delegateNode;
											} else {
												if (lastItem == null) {
													lastItem = new MutableVector(new Emitter[16]);
												}
												if (child != null) {
													lastItem.add(child);
													child = null;
												}
												lastItem.add(delegateNode);
											}
										}
									}
									// With exactly one matching delegate, the loop continues on it
									// without popping; with zero, child is still the delegating
									// node and is replaced by a pop; with several, child was
									// cleared and the pop takes the last one pushed.
									if (count == 1) {
										continue;
									}
								}
								child = IdleState.popOrNull(lastItem);
							}
						}
						// Stops the chain walk once no later element can carry the kind bit.
						if ((current.aggregateChildKindSet & 256) == 0) {
							break;
						}
					}
				}
			}
			// The flag is cleared before children are visited, whether or not this node's
			// callbacks ran, so a later flushQueue does not revisit it.
			node.needsOnPositionedDispatch = false;
			MutableVector children = node.children();
			Object[] nodes = children.content;
			int size = children.size;

			// The size is captured before the loop, so children added during dispatch are not
			// visited in this pass.
			for (int index = 0; index < size; ++index) {
				processNode((LayoutTreeNode) nodes[index]);
			}
		}
	}

	public void notifyFlagA(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		// The notification is forwarded first to the parent fragment's manager, always with true,
		// before this manager's own callback list in primary is examined.
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagA(true);
		}
		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagB(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagB(true);
		}
		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagC(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagC(true);
		}
		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagD(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagD(true);
		}
		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagE(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagE(true);
		}
		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	/**
	 * Returns a cached image only when memory reads are enabled, an entry exists for the key, and
	 * it passes the hardware and size checks below; every other path returns null.
	 */
	public CacheValue readFromMemoryCache(ImageRequest imageRequest, ExtrasKey extrasKey, TargetSize size, ScaleMode scale) {
		CachePolicy memoryCachePolicy = imageRequest.memoryCachePolicy;
		Object data = imageRequest.data;
		if (memoryCachePolicy.readEnabled) {
			// primary is the image loader, whose memory cache is obtained lazily and may be
			// absent.
			TwoLevelMemoryCache strongReferencePool = (TwoLevelMemoryCache) ((ImageLoader) this.primary).memoryCacheLazy.getValue();
			CacheValue cachedImage;
			lookup: {
				if (strongReferencePool != null) {
					// The strong cache is tried first; the weak cache is consulted under its own
					// lock only on a miss.
					cachedImage = strongReferencePool.strongCache.lookup(extrasKey);
					if (cachedImage == null) {
						WeakCache weakCache = strongReferencePool.weakCache;
						synchronized (weakCache) {
							ArrayList entries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(extrasKey);
							if (entries != null) {
								int count = entries.size();
								int index = 0;
								// Scans every entry stored under the key and takes the first whose
								// bitmap has not been collected; if all are cleared the result is
								// null.
								while (true) {
									if (index >= count) {
										cachedImage = null;
										break;
									}
									WeakEntry entry = (WeakEntry) entries.get(index);
									Bitmap bitmap = (Bitmap) entry.bitmap.get();
									if (bitmap != null) {
										cachedImage = new CacheValue(bitmap, entry.extras);
									} else {
										cachedImage = null;
									}
									if (cachedImage != null) {
										break;
									}
									index++;
								}
								// Drop cleared references every few lookups.
								if (weakCache.operationsSinceCleanUp++ >= 10) {
									weakCache.cleanUp();
								}
								// Leaves the block with whatever the scan found; reaching the
								// assignment after the synchronized block means the weak cache
								// held no list for the key.
								break lookup;
							}
						}
						cachedImage = null;
					}
				} else {
					cachedImage = null;
				}
			}

			if (cachedImage != null) {
				Bitmap cachedBitmap = cachedImage.bitmap;
				Bitmap.Config config = cachedBitmap.getConfig();
				// A hardware bitmap is accepted only if the request allows hardware; a null config
				// is treated as ARGB_8888, which is not hardware.
				boolean configValid = !Bounds.isHardware(config != null ? config : Bitmap.Config.ARGB_8888)
						|| imageRequest.allowHardware;
				// secondary is an optional logger; when it is null, rejections happen silently.
				ProcessHelper logger = (ProcessHelper) this.secondary;
				boolean valid;
				check: {
					if (configValid) {
						Object isSampledObj = cachedImage.extras.get("coil#is_sampled");
						Boolean isSampledBoolean = isSampledObj instanceof Boolean ? (Boolean) isSampledObj : null;
						boolean isSampledValue = isSampledBoolean != null ? isSampledBoolean : false;
						// When the original size is requested, only an image that was not sampled
						// is valid.
						if (FlowUtils.areEqual(size, TargetSize.ORIGINAL)) {
							if (isSampledValue) {
								if (logger != null) {
									ProcessHelper.logException("MemoryCacheService", data + ": Requested original size, but cached image is sampled.", null);
								}
								valid = false;
							} else {
								valid = true;
							}
						} else {
							// When the key recorded a transformation size, validity is a plain
							// comparison of its string form with the requested size.
							String sizeKey = (String) extrasKey.extras.get("coil#transformation_size");
							if (sizeKey != null) {
								valid = sizeKey.equals(size.toString());
							} else {
								int cachedWidth = cachedBitmap.getWidth();
								int cachedHeight = cachedBitmap.getHeight();
								FlowUtils widthSize = size.width;
								FlowUtils heightSize = size.height;
								// A dimension that is not a pixel value becomes Integer.MAX_VALUE,
								// which the exact check below treats as "any size".
								int widthPx = widthSize instanceof PixelDimension ? ((PixelDimension) widthSize).px : Integer.MAX_VALUE;
								int heightPx = heightSize instanceof PixelDimension ? ((PixelDimension) heightSize).px : Integer.MAX_VALUE;
								double scaleFactor = CollectionUtils2.computeSizeMultiplier(cachedWidth, cachedHeight, widthPx, heightPx, scale);
								boolean allowInexactSize = ImageRequests.allowsInexactSize(imageRequest);
								// Inexact matching caps the multiplier at 1 so the image is never
								// scaled up, and it accepts when either scaled side is within 1
								// pixel: for example, a multiplier of 0.5 on a 200x100 image
								// against a width of 100 gives a difference of 0.
								if (allowInexactSize) {
									double downsample = scaleFactor > 1.0D ? 1.0D : scaleFactor;
									if (Math.abs(widthPx - cachedWidth * downsample) <= 1.0D
											|| Math.abs(heightPx - downsample * cachedHeight) <= 1.0D) {
										valid = true;
										break check;
									}
								} else if ((widthPx == Integer.MIN_VALUE || widthPx == Integer.MAX_VALUE || Math.abs(widthPx - cachedWidth) <= 1)
										&& (heightPx == Integer.MIN_VALUE || heightPx == Integer.MAX_VALUE || Math.abs(heightPx - cachedHeight) <= 1)) {
									valid = true;
									break check;
								}

								// Fallback rules: a required exact size with a multiplier other
								// than 1 fails, an image that would need enlarging fails if it was
								// sampled, and anything else passes.
								if (scaleFactor != 1.0D && !allowInexactSize) {
									if (logger != null) {
										ProcessHelper.logException("MemoryCacheService", data + ": Cached image's request size (" + cachedWidth + ", " + cachedHeight + ") does not exactly match the requested size (" + widthSize + ", " + heightSize + ", " + scale + ").", null);
									}
									valid = false;
								} else if (scaleFactor > 1.0D && isSampledValue) {
									if (logger != null) {
										ProcessHelper.logException("MemoryCacheService", data + ": Cached image's request size (" + cachedWidth + ", " + cachedHeight + ") is smaller than the requested size (" + widthSize + ", " + heightSize + ", " + scale + ").", null);
									}
									valid = false;
								} else {
									valid = true;
								}
							}
						}
					} else {
						if (logger != null) {
							ProcessHelper.logException("MemoryCacheService", data + ": Cached bitmap is hardware-backed, which is incompatible with the request.", null);
						}
						valid = false;
					}
				}

				if (valid) {
					return cachedImage;
				}
			}
		}
		return null;
	}

	public InputMethodManager getInputMethodManager() {
		return (InputMethodManager) ((LazyValue) this.secondary).getValue();
	}

	public SecondaryService getSecondaryService() {
		return (SecondaryService) ((BoolState) this.secondary).getValue();
	}

	/**
	 * primary maps slot ids to nodes and nodes to states, and secondary is the slot id; the result
	 * is null when the slot has no node.
	 */
	public NodeState findActiveEntry() {
		SubcompositionState gesturePointTracker = (SubcompositionState) this.primary;
		Object pointerId = this.secondary;
		LayoutTreeNode node = (LayoutTreeNode) gesturePointTracker.slotIdToNode.get(pointerId);
		return node != null ? (NodeState) gesturePointTracker.nodeToState.get(node) : null;
	}

	/**
	 * Replaces the seek bar's drawables with rewrapped copies: each animation frame is wrapped as
	 * a progress layer and set to level 10000, the full drawable level, so clipped frames draw
	 * completely.
	 */
	public void applyProgressDrawables(AttributeSet attributeSet, int defStyleAttr) {
		AbsSeekBar thisView = (AbsSeekBar) this.primary;
		StyledAttributes tintTypedArray = StyledAttributes.obtain(thisView.getContext(), attributeSet, PROGRESS_ATTRS, defStyleAttr);
		Drawable indeterminateDrawable = tintTypedArray.getDrawableIfKnown(0);
		if (indeterminateDrawable != null) {
			if (indeterminateDrawable instanceof AnimationDrawable) {
				AnimationDrawable src = (AnimationDrawable) indeterminateDrawable;
				int count = src.getNumberOfFrames();
				AnimationDrawable dest = new AnimationDrawable();
				dest.setOneShot(src.isOneShot());

				for (int i = 0; i < count; ++i) {
					Drawable frame = this.wrapDrawable(src.getFrame(i), true);
					frame.setLevel(10000);
					dest.addFrame(frame, src.getDuration(i));
				}

				dest.setLevel(10000);
				indeterminateDrawable = dest;
			}
			// A non-animated indeterminate drawable is installed as read, without wrapping.
			thisView.setIndeterminateDrawable(indeterminateDrawable);
		}

		Drawable progressDrawable = tintTypedArray.getDrawableIfKnown(1);
		if (progressDrawable != null) {
			thisView.setProgressDrawable(this.wrapDrawable(progressDrawable, false));
		}

		// Recycled only after both indices have been read; the styled attributes must not be used
		// afterwards.
		tintTypedArray.recycle();
	}

	/**
	 * Takes an exclusive lock on the file named by primary and keeps the channel in secondary; a
	 * second call does nothing once a channel is held.
	 */
	public void lockFile() throws IOException {
		String absolutePath = (String) this.primary;

		if (((FileChannel) this.secondary) == null) {
			try {
				File file = new File(absolutePath);
				File parentDir = file.getParentFile();
				if (parentDir != null) {
					parentDir.mkdirs();
				}

				// Opening with FileOutputStream creates the parent path's file and truncates any
				// existing contents.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				this.secondary = fileOutputStream.getChannel();

				// FileChannel.lock blocks until the lock is granted.
				if (((FileChannel) this.secondary) != null) {
					((FileChannel) this.secondary).lock();
				}
			} catch (Throwable e) {

				// On any failure the channel is closed and secondary is reset, so a later call
				// starts again from scratch; the cause is wrapped in an IllegalStateException.
				if (((FileChannel) this.secondary) != null) {
					((FileChannel) this.secondary).close();
				}
				this.secondary = null;
				throw new IllegalStateException(Exceptions.joinThree("Unable to lock file: '", absolutePath, "'."), e);
			}
		}
	}

	/**
	 * The base of the cache key comes from the first registered keyer whose class accepts the
	 * input's runtime class and returns a non-null key; if none does, null is returned and no
	 * memory-cache key exists.
	 */
	public ExtrasKey buildRequestData(ImageRequest imageRequest, Object input, RequestOptions options, RequestListener listener) {
		List transformations = imageRequest.transformations;
		List keyers = ((ImageLoader) this.primary).components.keyers;
		int count = keyers.size();
		int index = 0;
		String mappedData;
		while (true) {
			if (index >= count) {
				mappedData = null;
				break;
			}
			ValuePair mapperEntry = (ValuePair) keyers.get(index);
			Keyer keyer = (Keyer) mapperEntry.first;
			if (((Class) mapperEntry.second).isAssignableFrom(input.getClass())) {
				mappedData = keyer.key(input, options);
				if (mappedData != null) {
					break;
				}
			}
			index++;
		}

		if (mappedData == null) {
			return null;
		}
		Map extraParams = imageRequest.parameters.entries;
		boolean empty = extraParams.isEmpty();
		Map emptyMap = EmptyMaps.EMPTY;
		Map updatedParams;
		if (empty) {
			updatedParams = emptyMap;
		} else {
			updatedParams = new LinkedHashMap<>();
			Iterator iterator = extraParams.entrySet().iterator();
			if (iterator.hasNext()) {
				((Map.Entry) iterator.next()).getValue();
				RuntimeFailures.fail();
				return null;
			}
		}

		// With no transformations and no parameters, the key carries the shared empty extras map.
		if (transformations.isEmpty() && updatedParams.isEmpty()) {
			return new ExtrasKey(emptyMap, mappedData);
		}
		Map keyExtras = new LinkedHashMap<>(updatedParams);
		if (!transformations.isEmpty()) {
			if (transformations.size() > 0) {
				transformations.get(0);
				RuntimeFailures.fail();
				return null;
			}
			keyExtras.put("coil#transformation_size", options.size.toString());
		}
		return new ExtrasKey(keyExtras, mappedData);
	}

	/**
	 * Routes an analytics event: events without a name are ignored, a missing params bundle
	 * becomes empty, an origin "_o" of "clx" goes to the receiver in primary and anything else to
	 * the one in secondary, and a null receiver drops the event.
	 */
	public void onMessageTriggered(int id, Bundle extras) {
		Locale locale = Locale.US;
		String message = "Analytics listener received message. ID: " + id + ", Extras: " + extras;
		if (Log.isLoggable("FirebaseCrashlytics", 2)) {
			Log.v("FirebaseCrashlytics", message, null);
		}
		String name = extras.getString("name");
		if (name != null) {
			Bundle params = extras.getBundle("params");
			if (params == null) {
				params = new Bundle();
			}
			EventReceiver receiver;
			if ("clx".equals(params.getString("_o"))) {
				receiver = (FormattedMessage) this.primary;
			} else {
				receiver = (ReceivedCallback) this.secondary;
			}
			if (receiver != null) {
				receiver.onEvent(params, name);
			}
		}
	}

	/**
	 * The name is recorded before writing, so a duplicate raises ZipException before the stream is
	 * touched; checked exceptions from the stream are rethrown unchecked through sneakyThrow.
	 */
	public void putUniqueEntry(ArchiveEntry entry) {
		try {
			Set names = (LinkedHashSet) this.secondary;
			String name = entry.getName();
			if (!names.add(name)) {
				throw new ZipException("duplicate entry: " + entry.getName());
			}
			((ArchiveOutputStream) this.primary).putArchiveEntry(entry);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void applyTransform(View descendant, float[] out) {
		// out is reset first, so the result depends only on the view chain that mapToRoot walks.
		MatrixOps.reset(out);
		mapToRoot(descendant, out);
	}

	@Override
	public PrecomposedHandle apply() {
		SubcompositionState gesturePointTracker = (SubcompositionState) this.primary;
		NodeState entry = findActiveEntry();
		if (entry != null) {
			gesturePointTracker.applyPausedPrecomposition(entry, false);
		}
		return gesturePointTracker.createPrecomposedHandle(this.secondary);
	}

	@Override
	public boolean resume(EventDataLoader point) {
		NodeState entry = findActiveEntry();
		Mapper observer = null;
		PausableComposition modifierNode = entry != null ? entry.pausedComposition : null;

		if (modifierNode != null && !modifierNode.isCompositionComplete()) {
			SnapshotFrame previous = SnapshotScope.current();
			if (previous != null) {
				observer = previous.readObserver();
			}
			SnapshotFrame nonObservable = SnapshotScope.makeCurrentNonObservable(previous);

			boolean resumed;
			try {
				resumed = modifierNode.resumeComposition(point);
			} finally {
				SnapshotScope.restoreNonObservable(previous, nonObservable, observer);
			}
			return resumed;
		}
		return true;
	}

	@Override
	public boolean onCreateActionMode(SupportActionMode mode, Menu menu) {
		// Creation is delegated unchanged to the wrapped callback in primary.
		return ((ActionModeCallback) this.primary).onCreateActionMode(mode, menu);
	}

	@Override
	public void cancel() {
		// Cancels only when the slot actually has a paused composition; otherwise this is a no-op.
		NodeState tmp = findActiveEntry();
		PausableComposition node = tmp == null ? null : tmp.pausedComposition;

		if (node != null) {
			SubcompositionState.cancelPausedPrecomposition((SubcompositionState) this.primary, this.secondary);
		}
	}

	@Override
	public boolean onActionItemClicked(SupportActionMode mode, MenuItem item) {
		return ((ActionModeCallback) this.primary).onActionItemClicked(mode, item);
	}

	@Override
	public boolean onPrepareActionMode(SupportActionMode mode, Menu menu) {
		// Insets are re-requested on the sub-decor before the wrapped callback prepares the menu.
		ViewGroup decorView = ((ActionBarDelegate) this.secondary).subDecor;
		WeakHashMap viewPropertyAnimatorCompatMap = ViewCompatHelper.animatorMap;
		InsetsCompat.requestApplyInsets(decorView);
		return ((ActionModeCallback) this.primary).onPrepareActionMode(mode, menu);
	}

	@Override
	public void onDestroyActionMode(SupportActionMode mode) {
		((ActionModeCallback) this.primary).onDestroyActionMode(mode);
		ActionBarDelegate appCompatDelegate = (ActionBarDelegate) this.secondary;

		if (appCompatDelegate.actionModePopup != null) {
			appCompatDelegate.window.getDecorView().removeCallbacks(appCompatDelegate.showActionModePopup);
		}

		if (appCompatDelegate.actionModeView != null) {
			ViewAnimator fadeAnim = appCompatDelegate.fadeAnim;
			if (fadeAnim != null) {
				fadeAnim.cancelAnimation();
			}
			ViewAnimator animator = ViewCompatHelper.animate(appCompatDelegate.actionModeView);
			animator.alpha(0.0F);
			appCompatDelegate.fadeAnim = animator;
			animator.setAnimatorListener(new AnimationListener(2, this));
		}

		appCompatDelegate.appCompatCallback.onSupportActionModeFinished(appCompatDelegate.actionMode);
		appCompatDelegate.actionMode = null;
		ViewGroup decorView = appCompatDelegate.subDecor;
		WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
		InsetsCompat.requestApplyInsets(decorView);
		// Runs after actionMode is cleared, so the back-callback state sees that no action mode is
		// active.
		appCompatDelegate.updateBackInvokedCallbackState();
	}

	// Keeps at most 7 reusable slots per content type.
	@Override
	public void retainSlots(SlotIdSet slotIds) {
		// secondary counts slots per content type; it is cleared on every call, so limits apply
		// within one call only.
		ObjectIntMap inputDevices = (ObjectIntMap) this.secondary;

		inputDevices.clear();

		OrderedScatterSet values = (OrderedScatterSet) slotIds.set;
		Object[] valueArray = values.elements;
		long[] metadataArray = values.nodes;
		int lastIndex = values.head;
		int nextIndex;
		// Walks the ordered set by linked indices starting at head; Integer.MAX_VALUE marks the
		// end, and with nine slots of one type the first seven are kept and the last two removed.
		for (int i = lastIndex; i != Integer.MAX_VALUE; i = nextIndex) {
			// The next index is read from bits 31 to 61 of the metadata before the current element
			// can be removed.
			nextIndex = (int) (metadataArray[i] >> 31 & 0x7fffffffL);
			Object rawValue = valueArray[i];
			Object inputDevice = ((ContentTypeResolver) this.primary).getContentType(rawValue);
			int index = inputDevices.findKeyIndex(inputDevice);
			int currentValue = 0;
			if (index >= 0) {
				currentValue = inputDevices.values[index];
			}

			if (currentValue == 7) {
				slotIds.remove(rawValue);
			} else {
				int nextCount = currentValue + 1;
				inputDevices.set(nextCount, inputDevice);
			}
		}

	}

	@Override
	public Object get() {
		// Builds the service from the context held by the factory in primary and the value
		// supplied by secondary.
		Context context = (Context) ((InstanceFactory) this.primary).instance;
		Object service = ((ReceivedCallback) this.secondary).get();
		return new ContextBoundService(context, (FormattedMessage) service);
	}

	@Override
	public Type responseType() {
		return (Type) this.primary;
	}

	@Override
	public Object adapt(HttpCall call) {
		// Without an executor the call is returned unchanged; with one it is wrapped in
		// ExecutorBackedCall.
		Executor callbackExecutor = (Executor) this.secondary;
		if (callbackExecutor == null) {
			return call;
		} else {
			return new ExecutorBackedCall(callbackExecutor, call);
		}
	}

	/**
	 * Under the monitor of this instance, refuses while the flag in secondary is set; otherwise it
	 * adds one to the block count in primary, which unblock2 later subtracts.
	 */
	public boolean tryBlock() {

		synchronized (this) {

			if (((AtomicBoolean) this.secondary).get()) {
				return false;
			} else {

				((AtomicInteger) this.primary).incrementAndGet();
				return true;
			}
		}
	}

	@Override
	public Object convert(Object object) throws IOException {
		StreamSource body = (StreamSource) object;
		Gson gson = (Gson) this.primary;
		// The decoding reader is created once and cached on the body; the charset comes from the
		// content type, with UTF-8 as the default.
		CharsetReader charsetDecodingReader = body.reader;
		if (charsetDecodingReader == null) {
			ByteSource source = body.source();
			MediaType charsetDecodingReaderMediaType = body.contentType();

			Charset charset;
			if (charsetDecodingReaderMediaType == null
					|| (charset = charsetDecodingReaderMediaType.charset(Charsets.UTF_8)) == null) {
				charset = Charsets.UTF_8;
			}

			charsetDecodingReader = new CharsetReader(source, charset);
			body.reader = charsetDecodingReader;
		}

		JsonReader jsonReader = gson.newJsonReader(charsetDecodingReader);
		Object result;
		try {
			result = ((TypeAdapter) this.secondary).read(jsonReader);
			// Any content after the first JSON value makes the conversion fail instead of being
			// ignored.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			}
		} finally {
			// The body is closed whether reading succeeds or throws.
			body.close();
		}
		return result;
	}

	@Override
	public boolean isComplete() {
		// Reports true when the slot has no entry or no paused composition.
		NodeState entry = findActiveEntry();
		if (entry != null) {

			PausableComposition currentState1 = entry.pausedComposition;
			if (currentState1 != null) {
				return currentState1.isCompositionComplete();
			}
		}
		return true;
	}

	/**
	 * Each temp stream is closed and its file deleted; failures are logged and the loop continues,
	 * and the list is cleared at the end, so failed files are no longer tracked.
	 */
	public void deleteTempFiles() {
		ArrayList<TempFile> files = (ArrayList) this.secondary;
		for (TempFile temp : files) {
			try {
				ResponseFactory.closeQuietly(temp.stream);
				if (!temp.file.delete()) {
					throw new Exception("could not delete temporary file");
				}
			} catch (Exception e) {
				ResponseFactory.logger.log(Level.WARNING, "could not delete file ", e);
			}
		}
		files.clear();
	}

	@Override
	public boolean areCompatible(Object slotId, Object reusableSlotId) {
		ContentTypeResolver keyTransformer = (ContentTypeResolver) this.primary;
		Object transformedSlotId = keyTransformer.getContentType(slotId);
		Object transformedReusableId = keyTransformer.getContentType(reusableSlotId);
		return FlowUtils.areEqual(transformedSlotId, transformedReusableId);
	}

	@Override
	public void onFailure(RawCall ignored, IOException e) {
		try {
			((ResponseCallback) this.primary).onFailure((HttpCall) this.secondary, e);
		} catch (Throwable t) {
			IdleState.throwIfFatal(t);
			t.printStackTrace();
		}
	}

	@Override
	public void onResponse(RawCall ignored, RawResponse resp) {
		ResponseCallback callback = (ResponseCallback) this.primary;
		HttpCall requestHolder = (HttpCall) this.secondary;
		ParsedResponse response;
		try {
			// A parse failure goes to onFailure and returns early, so onResponse is never called
			// for that response.
			response = requestHolder.parseResponse(resp);
		} catch (Throwable t) {
			IdleState.throwIfFatal(t);
			try {
				callback.onFailure(requestHolder, t);
			} catch (Throwable t2) {
				IdleState.throwIfFatal(t2);
				t2.printStackTrace();
			}
			return;
		}
		try {
			callback.onResponse(requestHolder, response);
		} catch (Throwable t) {
			IdleState.throwIfFatal(t);
			t.printStackTrace();
		}
	}

	/**
	 * Creates an empty marker file named by primary in the store's directory; an existing file is
	 * left as it is, and I/O errors are only logged.
	 */
	public void createMarkerFile() {
		String markerId = (String) this.primary;
		try {
			FileStore stateManager = (FileStore) this.secondary;
			new File((File) stateManager.directory, markerId).createNewFile();
		} catch (IOException e) {
			Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerId), e);
		}
	}

	public void flushQueue() {
		MutableVector queue = (MutableVector) this.primary;
		// Only the first size elements are sorted, by DepthComparator.
		Arrays.sort(queue.content, 0, queue.size, DepthComparator.INSTANCE);
		int count = queue.size;
		LayoutTreeNode[] buffer = (LayoutTreeNode[]) this.secondary;
		// The cached buffer is reused when large enough; otherwise a new one of at least 16 is
		// allocated, so 5 queued nodes reuse a 16-slot buffer while 20 need a new 20-slot one.
		if (buffer == null || buffer.length < count) {
			buffer = new LayoutTreeNode[Math.max(16, count)];
		}

		// secondary is null during dispatch, so a nested flush allocates its own buffer instead of
		// overwriting this one.
		this.secondary = null;
		int index = 0;


		while (index < count) {
			((Object[]) buffer)[index] = queue.content[index];
			++index;
		}


		// The queue is emptied before dispatch, so nodes queued by callbacks wait for the next
		// flush.
		queue.clear();

		// Processes the sorted copy from last to first, skipping nodes whose flag was already
		// cleared, for example by an ancestor's recursion.
		for (index = count - 1; -1 < index; --index) {
			LayoutTreeNode node = buffer[index];

			if (node.needsOnPositionedDispatch) {
				processNode(node);
			}

			// Slots are nulled so the kept buffer holds no node references between flushes.
			buffer[index] = null;
		}

		this.secondary = buffer;
	}

	public void notifyFlagS(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagS(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagT(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		HostContext hostContext = fragmentManager.host.context;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagT(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagU(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagU(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagV(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagV(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagW(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagW(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagX(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagX(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagY(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		HostContext hostContext = fragmentManager.host.context;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagY(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	public void notifyFlagZ(boolean z) {
		FragmentManager fragmentManager = (FragmentManager) this.secondary;
		Fragment parentFragment = fragmentManager.parent;
		if (parentFragment != null) {
			parentFragment.getParentFragmentManager().lifecycleCallbacksDispatcher.notifyFlagZ(true);
		}

		Iterator callbacks = ((CopyOnWriteArrayList) this.primary).iterator();
		if (callbacks.hasNext()) {
			if (callbacks.next() == null) {
				if (z) {
					throw null;
				}
				throw null;
			}
			RuntimeFailures.fail();
		}
	}

	/**
	 * Counterpart to tryBlock: a count below zero means more unblocks than successful blocks and
	 * throws.
	 */
	public void unblock2() {

		synchronized (this) {

			((AtomicInteger) this.primary).decrementAndGet();
			if (((AtomicInteger) this.primary).get() < 0) {
				throw new IllegalStateException("Unbalanced call to unblock() detected.");
			}
		}
	}

	/**
	 * Rebuilds layer drawables layer by layer, flagging layers with the progress or
	 * secondary-progress id; bitmaps become rounded tiled shapes, and any other drawable is
	 * returned unchanged.
	 */
	public Drawable wrapDrawable(Drawable src, boolean isProgressDrawable) {
		int i;
		int background;
		if (src instanceof LayerDrawable) {
			LayerDrawable src2 = (LayerDrawable) src;
			int empty = src2.getNumberOfLayers();
			Drawable[] layers = new Drawable[empty];

			LayerDrawable dest2;
			for (i = 0; i < empty; ++i) {
				background = src2.getId(i);
				layers[i] = this.wrapDrawable(
						src2.getDrawable(i),
						background == android.R.id.progress || background == android.R.id.secondaryProgress);
			}

			dest2 = new LayerDrawable(layers);

			// Ids, gravity, sizes and every inset are copied so the new layers are positioned like
			// the originals.
			for (i = 0; i < empty; ++i) {
				dest2.setId(i, src2.getId(i));
				dest2.setLayerGravity(i, src2.getLayerGravity(i));
				dest2.setLayerWidth(i, src2.getLayerWidth(i));
				dest2.setLayerHeight(i, src2.getLayerHeight(i));
				dest2.setLayerInsetLeft(i, src2.getLayerInsetLeft(i));
				dest2.setLayerInsetRight(i, src2.getLayerInsetRight(i));
				dest2.setLayerInsetTop(i, src2.getLayerInsetTop(i));
				dest2.setLayerInsetBottom(i, src2.getLayerInsetBottom(i));
				dest2.setLayerInsetStart(i, src2.getLayerInsetStart(i));
				dest2.setLayerInsetEnd(i, src2.getLayerInsetEnd(i));
			}

			return dest2;
		} else if (src instanceof BitmapDrawable) {
			BitmapDrawable src3 = (BitmapDrawable) src;
			Bitmap version = src3.getBitmap();

			// Only the first bitmap seen is kept in secondary.
			if (this.secondary == null) {
				this.secondary = version;
			}

			// Eight values give an x and y radius of 5 for each of the four corners.
			float[] roundedCorners = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
			RoundRectShape roundRectShape = new RoundRectShape(roundedCorners, null, null);
			ShapeDrawable dest3 = new ShapeDrawable(roundRectShape);
			Shader shader;
			// The bitmap repeats horizontally and is clamped vertically, so it stretches along the
			// bar's length.
			shader = new BitmapShader(version, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

			dest3.getPaint().setShader(shader);
			dest3.getPaint().setColorFilter(src3.getPaint().getColorFilter());
			if (isProgressDrawable) {
				// Gravity 3 is Gravity.LEFT and 1 is ClipDrawable.HORIZONTAL, so the shape is
				// revealed from the left as the level rises.
				return new ClipDrawable(dest3, 3, 1);
			} else {
				Drawable result = dest3;
				return result;
			}
		} else {
			return src;
		}
	}

	/**
	 * Recurses to the topmost view first so that outer transforms are accumulated before inner
	 * ones; each level adds its scroll offset negated, then its position, then its own matrix when
	 * that is not identity.
	 */
	public void mapToRoot(View view, float[] matrix) {
		// secondary is an int[2] window-location buffer and primary a scratch float matrix; both
		// are overwritten at every level.
		int[] LOCATION_BUFFER = (int[]) this.secondary;
		float[] MATRIX_BUFFER = (float[]) this.primary;
		ViewParent parent = view.getParent();

		float sx;
		float x;
		if (parent instanceof View) {
			View parentView = (View) parent;
			mapToRoot(parentView, matrix);
			sx = -((float) view.getScrollX());
			x = -((float) view.getScrollY());
			MatrixOps.reset(MATRIX_BUFFER);
			MatrixOps.translate(MATRIX_BUFFER, sx, x);
			MatrixMath.multiply(matrix, MATRIX_BUFFER);
			sx = (float) view.getLeft();
			x = (float) view.getTop();
			MatrixOps.reset(MATRIX_BUFFER);
			MatrixOps.translate(MATRIX_BUFFER, sx, x);
			MatrixMath.multiply(matrix, MATRIX_BUFFER);
		} else {
			// The top of the chain uses its window location in place of left and top, which
			// anchors the matrix to window coordinates.
			view.getLocationInWindow(LOCATION_BUFFER);
			sx = -((float) view.getScrollX());
			x = -((float) view.getScrollY());
			MatrixOps.reset(MATRIX_BUFFER);
			MatrixOps.translate(MATRIX_BUFFER, sx, x);
			MatrixMath.multiply(matrix, MATRIX_BUFFER);
			sx = (float) LOCATION_BUFFER[0];
			x = (float) LOCATION_BUFFER[1];
			MatrixOps.reset(MATRIX_BUFFER);
			MatrixOps.translate(MATRIX_BUFFER, sx, x);
			MatrixMath.multiply(matrix, MATRIX_BUFFER);
		}

		Matrix viewMatrix = view.getMatrix();
		if (!viewMatrix.isIdentity()) {

			EmojiTextHelper.setFrom(viewMatrix, MATRIX_BUFFER);

			MatrixMath.multiply(matrix, MATRIX_BUFFER);
		}

	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at the call site, so a checked exception passes
		// through; the return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
