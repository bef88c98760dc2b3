/*
 * Implements eighteen small coroutine bodies in one suspend-lambda class, picking the body by the
 * integer kind (0 to 16, with any other value treated as 17). create makes a fresh instance of the
 * same kind for each run: some kinds copy the captured subject, others store the invocation
 * argument as subject. invoke passes its argument to create and then runs invokeSuspend on the new
 * instance with Unit. invokeSuspend switches on kind again; most bodies check the resumed result
 * first and then update LiveData or UI state, start or stop the local server or services, clear
 * cached files, or return a computed value.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.eleven.com.fastfiletransfer.models.MediaDTO;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.NotificationOption;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;
import app.eleven.com.fastfiletransfer.repo.UserEvent;
import app.eleven.com.fastfiletransfer.repo.models.Plan;
import app.eleven.com.fastfiletransfer.services.QuickOpenServerTileService;
import app.eleven.com.fastfiletransfer.services.ServerHolderService;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTaskLambda extends BaseSuspendLambda implements FoldOperation {

   /**
    * Selects which body create and invokeSuspend run; it is copied to every instance that create
    * makes.
    */
   public final int kind;
   /**
    * For some kinds this is captured when the lambda is built; for kinds 4, 5, 6, 10, 11, 15, 16
    * and 17 create fills it with the invocation argument.
    */
   public Object subject;
   /**
    * The second captured value, cast by each branch to the type its body needs.
    */
   public final Object extra;

   public BackgroundTaskLambda(Object subject, Object extra, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.subject = subject;
      this.extra = extra;
   }

   /**
    * Leaves subject null, because create assigns the invocation argument to it.
    */
   public BackgroundTaskLambda(Object extra, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.extra = extra;
   }

   /**
    * Fixes kind at 6, the branch that maps a value read from a source.
    */
   public BackgroundTaskLambda(Continuation completion, Mapper mapper) {
      super(2, completion);
      this.kind = 6;
      this.extra = mapper;
   }

   /**
    * Stores extra before subject; the boolean only tells this overload apart from the first
    * constructor.
    */
   public BackgroundTaskLambda(Object extra, Object subject, Continuation completion, int kind, boolean unused) {
      super(2, completion);
      this.kind = kind;
      this.extra = extra;
      this.subject = subject;
   }

   /**
    * Builds a fresh instance of the same kind, so each run gets its own subject and the captured
    * values stay unchanged.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      int kind = this.kind;
      Object extra = this.extra;
      switch(kind) {
         case 0:
            return new BackgroundTaskLambda((Context)this.subject, (MutableLiveData)extra, completion, 0);
         case 1:
            return new BackgroundTaskLambda((AccessSetting)this.subject, (MutableLiveData)extra, completion, 1);
         case 2:
            return new BackgroundTaskLambda((LoginController)this.subject, (Plan)extra, completion, 2);
         case 3:
            return new BackgroundTaskLambda((ChatMessage)this.subject, (Module)extra, completion, 3);
         case 4:
            // Argument-driven kinds build the copy with only the captured extra and then store the
            // invocation value as subject.
            extra = new BackgroundTaskLambda((LoggingViewModel)extra, completion, 4);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         case 5:
            extra = new BackgroundTaskLambda((Pulser)extra, completion, 5);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         case 6:
            extra = new BackgroundTaskLambda(completion, (Mapper)extra);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         case 7:
            return new BackgroundTaskLambda((String[])this.subject, (FileReceiveViewModel)extra, completion, 7);
         case 8:
            return new BackgroundTaskLambda((ChatMessage)this.subject, (FileReceiveViewModel)extra, completion, 8);
         case 9:
            return new BackgroundTaskLambda((MediaDTO)extra, (Context)this.subject, completion, 9, false);
         case 10:
            extra = new BackgroundTaskLambda((AnimationSpec)extra, completion, 10);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         case 11:
            extra = new BackgroundTaskLambda((LifecycleScopeObserver)extra, completion, 11);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         case 12:
            return new BackgroundTaskLambda((Context)this.subject, (PermissionLauncher)extra, completion, 12);
         case 13:
            // Kind 13 uses the extra-first constructor, so extra and subject keep the same roles
            // in the copy.
            return new BackgroundTaskLambda((MutableLiveData)extra, (MutableLiveData)this.subject, completion, 13, false);
         case 14:
            return new BackgroundTaskLambda((QuickOpenServerTileService)this.subject, (ServiceDialog)extra, completion, 14);
         case 15:
            extra = new BackgroundTaskLambda((ServerHolderService)extra, completion, 15);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         case 16:
            extra = new BackgroundTaskLambda((String)extra, completion, 16);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
         // Any kind not matched above produces kind 17, the instance-identity check in
         // invokeSuspend.
         default:
            extra = new BackgroundTaskLambda((IndexedBase)extra, completion, 17);
            ((BackgroundTaskLambda)extra).subject = value;
            return (Continuation)extra;
      }
   }

   /**
    * The casts check the argument type for each kind; kinds that copy a captured subject pass the
    * argument to create, which ignores it.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 0:
            return ((BackgroundTaskLambda)this.create((UserEvent)value, (Continuation)completion)).invokeSuspend(unit);
         case 1:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 2:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 3:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 4:
            return ((BackgroundTaskLambda)this.create((UiStateEvent)value, (Continuation)completion)).invokeSuspend(unit);
         case 5:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 6:
            return ((BackgroundTaskLambda)this.create((ValueSource)value, (Continuation)completion)).invokeSuspend(unit);
         case 7:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 8:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 9:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 10:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 11:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 12:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 13:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 14:
            return ((BackgroundTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(unit);
         case 15:
            return ((BackgroundTaskLambda)this.create((NotificationOption)value, (Continuation)completion)).invokeSuspend(unit);
         case 16:
            return ((BackgroundTaskLambda)this.create((PreferenceEditor)value, (Continuation)completion)).invokeSuspend(unit);
         default:
            return ((BackgroundTaskLambda)this.create((IndexedBase)value, (Continuation)completion)).invokeSuspend(unit);
      }
   }

   /**
    * Runs the body for this instance's kind; flag starts true and is returned only by kinds 5 and
    * 17.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      boolean flag = true;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      switch(kind) {
         case 0:
            // Checks the resumed result before any work, then publishes the status computed from
            // the captured context.
            ResultUtil.throwOnFailure(result);
            ((MutableLiveData)extra).setValue(CoroutineUtils.currentStatus((Context)this.subject));
            return unit;
         case 1: {
            ResultUtil.throwOnFailure(result);
            MutableLiveData restrictedState = (MutableLiveData)extra;
            AccessSetting setting = (AccessSetting)this.subject;
            boolean restricted;
            // Unrestricted only when uploads and deletes are both allowed and category, album and
            // directory access are all fully accessible; uploads allowed but deletes denied gives
            // restricted = true.
            if (setting.getAllowUploadFile() && setting.getAllowDeleteAction()
               && setting.getCategoryAccessSetting().getAccessOption() == AccessOption.FULLY_ACCESSIBLE
               && setting.getAlbumAccessSetting().getAccessOption() == AccessOption.FULLY_ACCESSIBLE
               && setting.getDirectoryAccessSetting().getAccessOption() == AccessOption.FULLY_ACCESSIBLE) {
               restricted = false;
            } else {
               restricted = true;
            }

            restrictedState.setValue(Boolean.valueOf(restricted));
            return unit;
         }
         case 2: {
            ResultUtil.throwOnFailure(result);
            MutableLiveData2 uiState = ((LoginController)this.subject).uiState;
            PlanUiState current = (PlanUiState)uiState.getValue();
            // Copies the current plan state with only the plan swapped for the captured one.
            PlanUiState updated = PlanUiState.copy(current, false, false, false, false, null, null, null, (Plan)extra, 255);
            uiState.updateState(null, updated);
            return unit;
         }
         case 3: {
            ResultUtil.throwOnFailure(result);
            Request updatedRequest = Bounds.toRequest((ChatMessage)this.subject);
            Module module = (Module)extra;
            Iterable currentItems = (Iterable)module.items;
            // Builds a new list rather than editing the old one, so the published value is a new
            // instance; every entry whose id matches is replaced.
            ArrayList list = new ArrayList(CollectionUtils2.sizeOrDefault(currentItems));
            // replace the entry that has the same id as the updated request
            for (Request request : (Iterable<Request>)currentItems) {
               if (request.id == updatedRequest.id) {
                  request = updatedRequest;
               }

               list.add(request);
            }

            // The field is reassigned before publishing, so readers of items and observers of the
            // state see the same list.
            module.items = list;
            module.listState.publish(list);
            return unit;
         }
         case 4: {
            UiStateEvent event = (UiStateEvent)this.subject;
            ResultUtil.throwOnFailure(result);
            File logFile = AppLog.logFile;
            String tag = ((LoggingViewModel)extra).tag;
            // Logs the UI state under the view model's tag.
            AppLog.info(tag, "uiState = " + event.uiState);
            return unit;
         }
         case 5: {
            ResultUtil.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.subject;
            Pulser pulser = (Pulser)extra;
            // Takes the previous job out of the reference and clears it, so the new job can
            // receive it and the slot is empty for the store below.
            Ticker previous = (Ticker)pulser.jobRef.getAndSet(null);
            AtomicReference jobRef = pulser.jobRef;
            LaunchedJob job = CoroutineUtils.launch(
               scope, null, new SuspendLambdaTask(previous, pulser, null, 21), 3
            );

            // store the new job unless another one was stored meanwhile
            while (!jobRef.compareAndSet(null, job)) {
               if (jobRef.get() != null) {
                  flag = false;
                  break;
               }
            }

            return flag;
         }
         case 6: {
            ResultUtil.throwOnFailure(result);
            ValueSource source = (ValueSource)this.subject;
            // Reads the current value from the source and returns the mapper's result for it.
            SourceValue value = ((ValueSourceImpl)source).current();
            return ((Mapper)extra).map(value);
         }
         case 7: {
            ResultUtil.throwOnFailure(result);
            AccessSettingManager manager = AccessSettingManager.INSTANCE;
            // Does nothing unless the settings flow holds true; a null path array skips the
            // deletions but still refreshes.
            if ((Boolean)AccessSettingManager.getSettingsFlow().getValue()) {
               String[] paths = (String[])this.subject;
               if (paths != null) {
                  for (String path : paths) {
                     // For each path, clears any cache record first and then deletes the file.
                     CacheRecord record = CacheRecord.forPath(path);
                     if (record != null) {
                        record.clear();
                     }

                     boolean initialized = Analytics.initialized;
                     Analytics.delete(new File(path));
                  }
               }

               ((FileReceiveViewModel)extra).refresh();
            }
            return unit;
         }
         case 8: {
            ResultUtil.throwOnFailure(result);
            // Clears the cache record for the message's file; refresh runs whether or not a record
            // was found.
            CacheRecord record = CacheRecord.forPath(((ChatMessage)this.subject).path);
            if (record != null) {
               record.clear();
            }

            ((FileReceiveViewModel)extra).refresh();
            return unit;
         }
         case 9: {
            Context context = (Context)this.subject;
            ResultUtil.throwOnFailure(result);
            MediaDTO media = (MediaDTO)extra;
            // The media id is parsed as an int, so a non-numeric id throws NumberFormatException
            // before either thumbnail is loaded.
            return media.isVideo() ? AlbumRepo.INSTANCE.getVideoThumbnail(context, Integer.parseInt(media.getId())) : AlbumRepo.INSTANCE.getImageThumbnail(context, Integer.parseInt(media.getId()));
         }
         case 10: {
            ResultUtil.throwOnFailure(result);
            CoroutineContextRef context = ((CoroutineScope)this.subject).getCoroutineContext();
            AnimationSpec block = (AnimationSpec)extra;
            try {
               if (false) {
                  throw (InterruptedException)null;
               }

               InterruptState state = new InterruptState();
               // Registers the state as a completion handler on the job found in the scope's
               // context, so the block runs bound to that job.
               state.handle = SettingsSection.invokeOnCompletion(SettingsSection.getJob(context), true, state);
               AtomicIntegerFieldUpdater updater = InterruptState.STATE_UPDATER;
               // wait until the interrupt state allows running the blocking block
               while (true) {
                  // State 0 is claimed by a compare-and-set that is retried if it fails; states 2
                  // and 3 go straight to the block; any other value is reported as invalid.
                  int current = updater.get(state);
                  if (current != 0) {
                     if (current != 2 && current != 3) {
                        InterruptState.failInvalidState(current);
                        throw null;
                     }
                  } else if (!updater.compareAndSet(state, current, 0)) {
                     continue;
                  }

                  try {
                     return block.compute();
                  } finally {
                     // finish runs whether the block returns or throws.
                     state.finish();
                  }
               }
            } catch (InterruptedException e) {
               // Turns an interruption into a CancellationException with the interruption as its
               // cause.
               throw (CancellationException)new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
            }
         }
         case 11: {
            ResultUtil.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.subject;
            LifecycleScopeObserver observer = (LifecycleScopeObserver)extra;
            LifecycleBase lifecycle = observer.lifecycle;
            // Registers the observer when the lifecycle is at least INITIALIZED; otherwise it
            // cancels the scope's coroutine context instead.
            if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
               lifecycle.register(observer);
            } else {
               SettingsSection.cancel(scope.getCoroutineContext(), null);
            }
            return unit;
         }
         case 12:
            ResultUtil.throwOnFailure(result);
            // Requests the notification permission only on API 33 and above and only when the
            // check does not return 0, which Android uses for granted.
            if (Build.VERSION.SDK_INT > 32 && EmojiInputHelper.checkSelfPermission((Context)this.subject, "android.permission.POST_NOTIFICATIONS") != 0) {
               ((PermissionLauncher)extra).launch("android.permission.POST_NOTIFICATIONS");
            }
            return unit;
         case 13:
            ResultUtil.throwOnFailure(result);
            // Runs only while the server is running: it stops the server, sets the custom-root
            // flag and path, then starts it again, so the new root applies at startup.
            if (LocalHttpServerManager.getInstance().isServerRunning()) {
               LocalHttpServerManager.getInstance().stopServer();
               LocalHttpServerManager.getInstance().hasCustomRoot = (Boolean)((MutableLiveData)extra).getValue();
               LocalHttpServerManager.getInstance().customRoot = (String)((MutableLiveData)this.subject).getValue();
               LocalHttpServerManager.getInstance().startServer();
            }
            return unit;
         case 14:
            ResultUtil.throwOnFailure(result);

            try {
               QuickOpenServerTileService service = (QuickOpenServerTileService)this.subject;
               int sentinel = QuickOpenServerTileService.sentinelZero;
               // API 26 and above needs the foreground-service start; older versions use a plain
               // start.
               if (Build.VERSION.SDK_INT >= 26) {
                  NotificationChannelHelper.startForegroundService(service, new Intent(service, ServerHolderService.class));
               } else {
                  ServiceStarterCompat.startService(service, new Intent(service, ServerHolderService.class));
               }
            } catch (ForegroundServiceStartNotAllowedException e) {
               ExceptionLogger.log(e);
               File logFile = AppLog.logFile;
               int sentinel = QuickOpenServerTileService.sentinelZero;
               AppLog.error("QuickOpenServerTileService", "TileService start foreground service failed");
            }

            ((ServiceDialog)extra).dismiss();
            return unit;
         case 15: {
            NotificationOption option = (NotificationOption)this.subject;
            ResultUtil.throwOnFailure(result);
            // Stops the service only when the option is NONE, logging before stopSelf.
            if (option == NotificationOption.NONE) {
               File logFile = AppLog.logFile;
               int sentinel = ServerHolderService.sentinelValue;
               AppLog.info("ServerHolderService", "监听到不显示通知，stopSelf");
               ((ServerHolderService)extra).stopSelf();
            }
            return unit;
         }
         case 16: {
            ResultUtil.throwOnFailure(result);
            PreferenceEditor editor = (PreferenceEditor)this.subject;
            PreferenceKey key = CollectionUtils2.VALUE_KEY;
            String value = (String)extra;
            // Writes the captured string under the preference key.
            editor.set(key, value);
            return unit;
         }
         default: {
            ResultUtil.throwOnFailure(result);
            IndexedBase current = (IndexedBase)this.subject;
            IndexedBase other = (IndexedBase)extra;
            // True only when extra is the same instance as subject and is neither an IndexedValue
            // nor a ThrowableHolder.
            return other instanceof IndexedValue || other instanceof ThrowableHolder || current != other ? false : flag;
         }
      }
   }
}
