/*
 * Performs one of several no-argument actions on a target object, chosen by an integer kind. The
 * actions range from building serialization descriptors and reading small values off UI state, to
 * regrouping timetable slots and enqueueing or resetting background work. Each branch casts target
 * to the type it needs and either returns a value or returns Unit after a side effect. Kinds
 * without their own branch reach the final branch, which expects a PickerState.
 */
package app.actions

import android.app.job.JobScheduler
import android.os.Build

import descriptors.ArrayView
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.PolymorphicKinds
import descriptors.StructureKinds

import enqueue.Enqueuer

import fields.FieldState

import jobs.JobSchedulerUtils
import jobs.NamespacedScheduler

import kotlin.jvm.internal.t_2

import limits.ContentUriLimits

import logging.analytics
import logging.crashLogger

import material.ValueProvider

import models.MinutesFieldState

import mytab.MyTabSettingsAction

import nearby.NearbyStopsViewModel

import permissions.PermissionRequester

import picker.PickerClosed
import picker.PickerState

import reflection.TypeRef

import schedule.ScheduleState

import screens.DefaultScreen
import screens.ScreenViewModel

import selection.SelectionState

import serialbuilders.DescriptorFactory

import serialization.DescriptorHashing

import serializers.PolymorphicDescriptorBuilder
import serializers.PolymorphicValueSerializer
import serializers.SealedDescriptorBuilder
import serializers.SealedValueSerializer

import timetable.SlotChangeState

import transit.TimeSlot
import transit.Timetable

import work.Schedulers
import work.WorkChain
import work.WorkRuntime

import java.util.TreeMap
import java.util.TreeSet

/**
 * No-argument action on [target]; [kind] selects which one runs.
 */
class DispatchAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // The open polymorphic descriptor is wrapped together with the serializer's base
                // class, so the returned descriptor carries that class as context.
                val serializer = target as PolymorphicValueSerializer
                val descriptor = DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    emptyArray<Descriptor>(),
                    PolymorphicDescriptorBuilder(serializer, 0),
                )
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
            2 -> return DescriptorFactory.build(
                "com.example.p.barbuses.data.history.BaseHistoryEntry",
                PolymorphicKinds.SEALED,
                emptyArray<Descriptor>(),
                SealedDescriptorBuilder(target as SealedValueSerializer, 0),
            )
            // Reads the classifier of the first list element. An empty list throws
            // IndexOutOfBoundsException.
            3 -> return ((target as ArrayList<*>)[0] as TypeRef).classifier()
            4 -> {
                val descriptor = target as DescriptorImpl
                // The hash is computed from the descriptor together with its type-parameter
                // descriptors.
                return DescriptorHashing.compute(descriptor, descriptor.typeParameterDescriptors)
            }
            7 -> {
                // Builds an OBJECT-kind descriptor named kotlin.Unit with no type parameters. The
                // name and kind checks below run before the builder is created.
                val kind = StructureKinds.OBJECT
                val typeParameters = emptyArray<Descriptor>()
                if ("kotlin.Unit".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == StructureKinds.CLASS) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = DescriptorBuilder("kotlin.Unit")
                builder.annotations = emptyList()
                return DescriptorImpl("kotlin.Unit", kind, builder.elementNames.size, typeParameters.toList(), builder)
            }
            9 -> {
                (target as FieldState).setActive(false)
                return Unit
            }
            // Returns field b of the target.
            10 -> return (target as t_2).b
            // Counts the items on the schedule's current page.
            11 -> return (target as ScheduleState).currentPage().items.size
            12 -> return (target as String).length == 0
            13 -> return (target as ValueProvider).current()
            14 -> {
                val state = target as SelectionState
                val items = state.items
                // Returns true only when there is at least one item and none of them is selected.
                // An empty list gives false.
                return items.isNotEmpty() && items.none { it.selected }
            }
            // Inverts the nesting from slot key → list → times into times key → slot key → sorted
            // slots. Each TimeSlot stores its list index. For example, if
            // slotsByKey["A"][1].times["Mon"] is t, then the result's ["Mon"]["A"] set gains
            // TimeSlot(t.time, 1).
            15 -> {
                val slotsByKey = (target as Timetable).slotsByKey
                // The outer map is a HashMap, so its keys have no order. The inner TreeMap orders
                // slot keys, and each TreeSet orders slots, so TimeSlot must be comparable.
                val map = HashMap<Any?, MutableMap<Any?, TreeSet<TimeSlot>>>()
                for (entry in slotsByKey.entries) {
                    val value = entry.value
                    val size = value.size
                    for (index in 0 until size) {
                        for (entry1 in value[index].times.entries) {
                            val row = map.getOrPut(entry1.key) { TreeMap() }
                            val slots = row.getOrPut(entry.key) { TreeSet() }
                            // Adding a slot equal to one already in the set changes nothing,
                            // because TreeSet keeps one copy.
                            slots.add(TimeSlot(entry1.value.time, index))
                        }
                    }
                }
                return map
            }
            // Wraps the target array in an ArrayView created with argument 6.
            17 -> return ArrayView(target as Array<Any?>, 6)
            19 -> return target
            20 -> {
                val continuation = target as WorkChain
                Enqueuer.initMarker
                // The cycle check runs before any database work, so a cyclic chain throws without
                // opening a transaction.
                if (WorkChain.hasCycles(continuation, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val manager = continuation.manager
                val database = manager.database
                val configuration = manager.configuration
                database.beginTransaction()
                val needsScheduling: Boolean
                try {
                    // If the limit check or addToDatabase throws, the transaction ends without
                    // being marked successful, and the exception propagates.
                    ContentUriLimits.check(database, configuration, continuation)
                    needsScheduling = Enqueuer.addToDatabase(continuation)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling happens only when addToDatabase reports it is needed. It runs after
                // the transaction has ended.
                if (needsScheduling) {
                    Schedulers.schedule(configuration, manager.database, manager.schedulers)
                }
                return Unit
            }
            21 -> {
                val runtime = target as WorkRuntime
                val sdkInt = Build.VERSION.SDK_INT
                JobSchedulerUtils.initMarker
                val context = runtime.context
                // On API 34 and above, every job in the context's namespaced scheduler is
                // cancelled first.
                if (sdkInt >= 34) {
                    NamespacedScheduler.forContext(context).cancelAll()
                }
                val systemService = context.getSystemService("jobscheduler") as JobScheduler?
                val list = JobSchedulerUtils.pendingJobs(context, systemService)
                if (list != null && !list.isEmpty()) {
                    // Each pending job returned for this context is cancelled by id. A null or
                    // empty list skips this step.
                    for (info in list) {
                        JobSchedulerUtils.cancelJob(systemService, info.id)
                    }
                }
                val database = runtime.database
                val dao = database.workSpecDao()
                val daoDatabase = dao.database
                // This check runs before the reset statement is acquired and before its
                // transaction begins.
                daoDatabase.assertNotSuspendingTransaction()
                val resetStatement = dao.resetStatement
                val statement = resetStatement.acquire()
                try {
                    daoDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        daoDatabase.setTransactionSuccessful()
                    } finally {
                        daoDatabase.endTransaction()
                    }
                } finally {
                    // The statement is released in the outer finally, so it is returned even when
                    // the update or the transaction fails.
                    resetStatement.release(statement)
                }
                // Rescheduling runs last, after the jobs have been cancelled and the stored work
                // state has been reset.
                Schedulers.schedule(runtime.configuration, database, runtime.schedulers)
                return Unit
            }
            else -> {
                // Handles every kind not listed above, so the target must be a PickerState. The
                // branch marks the picker field's state as PickerClosed.
                val field = (target as PickerState).field
                val closed = PickerClosed
                field.state.value = closed
                return Unit
            }
        }
    }
}
