/*
 * A coroutine body that, once started on a scope, launches two child jobs on that scope without
 * waiting for either: one with the pipeline, coordinator and cache key, the other with the
 * pipeline and launch params. It returns the second job. create copies the captured values into a
 * new instance and stores the scope in L$0, which invokeSuspend reads; invoke chains create and
 * invokeSuspend with Unit.
 */
package unnamed;

public final class StartupLambda extends BaseSuspendLambda implements FoldOperation {
    public final CacheKey $onError;
    public final LaunchParams $onStart;
    /**
     * Set only by create, to the scope that invokeSuspend later casts to TaskScope and launches
     * on.
     */
    public Object L$0;
    public final Pipeline this__;
    public final Coordinator this__fetchers;

    public StartupLambda(Pipeline pipeline, Coordinator coordinator, CacheKey cacheKey, LaunchParams launchParams, ContinuationRef continuation) {
        super(2, continuation);
        this.this__ = pipeline;
        this.this__fetchers = coordinator;
        this.$onError = cacheKey;
        this.$onStart = launchParams;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        CacheKey cacheKey = this.$onError;
        LaunchParams launchParams = this.$onStart;
        StartupLambda lambda = new StartupLambda(this.this__, this.this__fetchers, cacheKey, launchParams, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupLambda) create((TaskScope) obj, (ContinuationRef) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any job is launched.
        ResultUtil.throwOnFailure(obj);
        TaskScope sharedDataManager = (TaskScope) this.L$0;
        CacheKey cacheKey = this.$onError;
        Pipeline pipeline = this.this__;
        Coordinator coordinator = this.this__fetchers;
        ExecutionUtil.launch(sharedDataManager, null, new SuspendTaskRunner(pipeline, coordinator, cacheKey, null, 14), 3);
        LaunchParams launchParams = this.$onStart;
        return ExecutionUtil.launch(sharedDataManager, null, new SuspendLambdaTask(pipeline, launchParams, null, 12), 3);
    }
}
