/*
 * Routes each emitted value to one of several handlers picked by handlerType, with source and
 * target cast to whatever that handler needs. Most branches treat the value as a ProgressState and
 * keep a list or counter of started interactions. An end event removes the entry it names through
 * start, and the branch then publishes a derived result: a boolean, a bit mask, a pressed state or
 * an animated highlight layer. Branches 0, 3 and 5 can suspend; 0 and 3 keep their step in a
 * continuation's label, so a resumed call jumps past the call that suspended.
 */
package unnamed

import java.util.ArrayList

/**
 * handlerType fixes the branch for the object's whole life; source and target are untyped, so a
 * mismatched pairing only fails at the casts inside emit.
 */
class EventHandler(val source: Any?, val handlerType: Int, val target: Any?) : Pump {
    override fun emit(e: Any?, zj: Continuation<*>): Any? {
        return when (handlerType) {
            0 -> {
                var handler = this
                var value = e
                // reuse the caller's continuation when it is one of ours
                val cont: EmitContinuation = if (zj is EmitContinuation && (zj.label and Int.MIN_VALUE) != 0) {
                    // The high bit marks a continuation that is being resumed; clearing it
                    // restores the plain step number before the when below reads it.
                    zj.label -= Int.MIN_VALUE
                    zj
                } else {
                    EmitContinuation(this, zj)
                }
                var outcome = cont.result
                when (cont.label) {
                    0 -> {
                        checkResult(outcome)
                        cont.owner = this
                        cont.value = e
                        cont.label = 1
                        // source is a suspending predicate on the value; label is set to 1 before
                        // the call, so a resume after suspension re-enters at step 1 with the
                        // saved owner and value.
                        outcome = (source as Function2<Any?, Any?, Any?>).invoke(e, cont)
                        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        value = cont.value
                        handler = cont.owner
                        checkResult(outcome)
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A true result stores the value into the target ValueRef and throws LogTask
                // carrying the handler, so emit ends by exception rather than by returning; false
                // just returns Unit.
                if (outcome as Boolean) {
                    val m = handler.target as ValueRef
                    m.value = value
                    throw LogTask(handler)
                }
                Unit
            }
            1 -> {
                val progress = e as ProgressState
                val actionList = source as ArrayList<Any?>
                if (progress is ActionItem) {
                    actionList.add(progress)
                } else if (progress is RemoveItem) {
                    // The end event removes the entry it points to through start; if that entry
                    // was never added, remove leaves the list unchanged.
                    actionList.remove(progress.start)
                }
                (target as MutableValue).value = !actionList.isEmpty()
                Unit
            }
            2 -> {
                val progress = e as ProgressState
                val callback = target as ResultCallbackHolder
                val events = source as EventList
                // Flag1, ActionItem and Flag2 are recorded, while each of the four end types
                // removes the entry named by its start.
                if (progress is Flag1 || progress is ActionItem || progress is Flag2) {
                    events.add(progress)
                } else if (progress is ActionModeRequest) {
                    events.remove(progress.start)
                } else if (progress is RemoveItem) {
                    events.remove(progress.start)
                } else if (progress is Flag3) {
                    events.remove(progress.start)
                } else if (progress is ItemRef) {
                    events.remove(progress.start)
                }

                val items = events.content
                val count = events.size
                // Each recorded entry ORs in one bit: ActionItem 1, Flag1 2, Flag2 4. Example:
                // entries ActionItem and Flag2 give 1 or 4 = 5; repeats of a type don't change the
                // mask, and an empty list gives 0.
                var flags = 0
                var index = 0
                // The loop reads only indices below size, not the whole of content.
                while (index < count) {
                    val state = items[index] as ProgressState
                    flags = if (state is Flag1) {
                        flags or 2
                    } else if (state is ActionItem) {
                        flags or 1
                    } else if (state is Flag2) {
                        flags or 4
                    } else {
                        flags
                    }
                    index++
                }
                callback.sink.setFlags(flags)
                Unit
            }
            3 -> {
                val mapper = target as OffsetMapper
                val pending = mapper.presses
                val cont: ForwardContinuation = if (zj is ForwardContinuation && (zj.label and Int.MIN_VALUE) != 0) {
                    zj.label -= Int.MIN_VALUE
                    zj
                } else {
                    ForwardContinuation(this, zj)
                }
                val outcome = cont.result
                when (cont.label) {
                    0 -> {
                        checkResult(outcome)
                        val downstream = source as Pump
                        var progress = e as ProgressState
                        // shift press positions by the mapper's offset and keep releases paired with them
                        if (progress is Flag2) {
                            // The moved copy replaces the press for the rest of the method, and
                            // pending maps the original press to it so the later end event, which
                            // names the original, can be rebuilt around the moved copy.
                            val moved = Flag2(KeyValue.offsetBy(progress.position, mapper.offset))
                            pending[progress] = moved
                            progress = moved
                        } else if (progress is ItemRef) {
                            // An end event whose start is not in pending is forwarded unchanged;
                            // removing the entry keeps pending from holding presses that have
                            // already ended.
                            val moved = pending.remove(progress.start) as Flag2?
                            if (moved != null) {
                                progress = ItemRef(moved)
                            }
                        } else if (progress is Flag3) {
                            val moved = pending.remove(progress.start) as Flag2?
                            if (moved != null) {
                                progress = Flag3(moved)
                            }
                        }
                        cont.label = 1
                        // label becomes 1 before forwarding, so a resume after the downstream emit
                        // suspends only checks the result.
                        if (downstream.emit(progress, cont) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> checkResult(outcome)
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            4 -> {
                val progress = e as ProgressState
                val node = source as RippleNode
                if (progress is PressEvent) {
                    // Presses that arrive before the node has a size are queued in pending rather
                    // than turned into ripples.
                    if (node.hasSize) {
                        node.addRipple(progress)
                    } else {
                        node.pending.add(progress)
                    }
                } else {
                    val scope = target as CoroutineScope
                    var layer = node.stateLayer
                    var alpha = 0.0f
                    // The highlight layer is created on the first non-press event, starting at
                    // alpha 0 with an empty interaction list, and a redraw is requested.
                    if (layer == null) {
                        val bounded = node.bounded
                        val alphaSource = node.alphaSource
                        layer = HighlightLayer()
                        layer.bounded = bounded
                        layer.alphaSource = alphaSource
                        layer.animatedAlpha = AnimatableFactory.create(0.0f)
                        layer.interactions = ArrayList<Any?>()
                        NodeUtils.invalidateDraw(node)
                        node.stateLayer = layer
                    }
                    val interactions = layer.interactions as ArrayList<Any?>
                    if (progress is Flag1) {
                        interactions.add(progress)
                    } else if (progress is ActionModeRequest) {
                        interactions.remove(progress.start)
                    } else if (progress is ActionItem) {
                        interactions.add(progress)
                    } else if (progress is RemoveItem) {
                        interactions.remove(progress.start)
                    } else if (progress is DragStart) {
                        interactions.add(progress)
                    } else if (progress is DragStop) {
                        interactions.remove(progress.start)
                    } else {
                        // Types not handled above leave the layer untouched and return early, so
                        // no animation starts.
                        if (progress !is DragCancel) {
                            return Unit
                        }
                        interactions.remove(progress.start)
                    }
                    // The most recent interaction still in the list decides the highlight, and
                    // animations start only when it differs from the one shown.
                    val latest = interactions.lastOrNull() as ProgressState?
                    if (layer.current as ProgressState? != latest) {
                        if (latest != null) {
                            (layer.alphaSource as AlphaProvider).current()
                            // Alpha is 0.08 for Flag1, 0.1 for ActionItem and 0.16 for DragStart;
                            // these are the only types ever added, so one of them always matches.
                            val hovered = latest is Flag1
                            if (hovered) {
                                alpha = 0.08f
                            } else if (latest is ActionItem) {
                                alpha = 0.1f
                            } else if (latest is DragStart) {
                                alpha = 0.16f
                            }
                            // Flag1 keeps the default tween, while ActionItem and DragStart switch
                            // to TweenAnimation(45, 0, linear).
                            var spec: TweenAnimation = DefaultSpecs.tween
                            if (!hovered) {
                                if (latest is ActionItem) {
                                    spec = TweenAnimation(45, 0, Easings.linear)
                                } else if (latest is DragStart) {
                                    spec = TweenAnimation(45, 0, Easings.linear)
                                }
                            }
                            CoroutineUtils.launch(scope, null, StateLayerAnimation(layer, alpha, spec, null), 3)
                        } else {
                            // With nothing active, the fade-out uses TweenAnimation(150, 0,
                            // linear) only when the previous interaction was DragStart, since the
                            // first two checks follow from that one; every other case uses the
                            // default tween.
                            val previous = layer.current as ProgressState?
                            var spec: TweenAnimation = DefaultSpecs.tween
                            if (previous !is Flag1 && previous !is ActionItem && previous is DragStart) {
                                spec = TweenAnimation(150, 0, Easings.linear)
                            }
                            CoroutineUtils.launch(scope, null, ObserverBlock(layer, spec, null, 20), 3)
                        }
                        // Recording current after launching means the same latest interaction
                        // can't start a second animation on a later event.
                        layer.current = latest
                    }
                }
                Unit
            }
            5 -> {
                val next = (e as KeyValue).packed
                val anim = source as OffsetAnimatable
                // animate when both offsets are specified and their y differs, otherwise snap
                if (((anim.currentValue() as KeyValue).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (next and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((anim.currentValue() as KeyValue).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((next and 0xffffffffL).toInt())
                ) {
                    // The animation runs in its own coroutine on target's scope, so emit returns
                    // without waiting for it.
                    CoroutineUtils.launch(target as CoroutineScope, null, AnimateToBlock(anim, next, null, 1), 3)
                    Unit
                } else {
                    // Snapping happens in place; the suspension marker is passed up if it
                    // suspends, otherwise Unit is returned.
                    val snapped = anim.snapTo(zj, KeyValue(next))
                    if (snapped === CoroutineSingletons.COROUTINE_SUSPENDED) snapped else Unit
                }
            }
            else -> {
                val progress = e as ProgressState
                val counter = source as IntCounter
                // Flag2 counts one press up, and Flag3 and ItemRef each count one down; other
                // types leave the count alone but still re-check the pressed state.
                if (progress is Flag2) {
                    counter.count++
                } else if (progress is Flag3) {
                    counter.count--
                } else if (progress is ItemRef) {
                    counter.count--
                }
                val pressed = counter.count > 0
                val node = target as IndicationNode
                // Example: two Flag2 then one Flag3 leave the count at 1, still pressed, so
                // nothing is invalidated; only a change of active triggers invalidation.
                if (node.active != pressed) {
                    node.active = pressed
                    CoroutineUtils.invalidate(node)
                }
                Unit
            }
        }
    }
}
