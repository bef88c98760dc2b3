/*
 * Cross-links two view models: each method collects one model's value and passes each emission to
 * the other's handler.
 */
package unnamed

class StartupFlow(
    private val host: HostViewModel,
    private val source: SourceViewModel,
) {
    suspend fun observeHost() {
        FlowUtils.collect(FlowSources.of { host.userResolved }, source::syncPermissions)
    }

    suspend fun observeSource() {
        FlowUtils.collect(FlowSources.of { source.transferPermission }, host::updatePermission)
    }
}
