// These helpers build on coroutine and stdlib internals, so those have to stay reachable here
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.billing.store

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.text.format.DateUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.databinding.InverseBindingListener
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.preference.PreferenceManager
import app.model.ExerciseType
import app.model.Workout
import app.model.WorkoutSet
import app.sort.OrderComparator
import app.ui.base.binding.IntTextWatcher
import app.workout.dao.ExerciseTypeDao
import app.workout.dao.ExerciseTypeDaoImpl
import app.workout.dao.WorkoutDao
import app.workout.store.WorkoutWithSets
import com.android.billingclient.api.Purchase
import com.beldemex.hiit_trainer.R
import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutDTO
import com.beldemex.hiit_trainer.repository.dto.WorkoutSetDTO
import com.beldemex.hiit_trainer.ui.view.CircularIconImageView
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.DisposeOnCancel
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asHandler
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Top-level helpers for a workout timer: converting stored workouts and exercise types to DTOs and
 * back, expanding a workout into the flat list of sets that plays, and totalling its time. It also
 * has small UI, navigation and billing-storage helpers, system-property readers and thin wrappers
 * over coroutine machinery. A workout goes through workoutToDTO, then expandWorkoutSets, which
 * reads repeat settings from the DTO and asks getPreparationSet for a set driven by shared
 * preferences. getDuration works on the unexpanded DTO. startCoroutineCancellable chains
 * createCoroutineUninterceptedOrReturn, intercept and resumeCancellableWith, and the property
 * readers share getSystemProperty and getSystemLongRangeProperty.
 */
interface WorkoutUtils

/**
 * Flattens a workout into play order: the sets repeated numReps times, then optionally a
 * preparation set in front. Example: sets A, B with numReps 2 gives A, B(recoverTime =
 * recoveryTime), A, B, numbered 0 to 3. The final B keeps the recoverTime copied from dto.
 */
fun expandWorkoutSets(dto: WorkoutDTO, context: Context): MutableList<WorkoutSetDTO> {
    // A new list of copies, so the repeats, the numbering and the preparation set below leave
    // dto.workoutSets and its sets untouched.
    val workoutList = ArrayList<WorkoutSetDTO>(dto.workoutSets.map { it.copy() })

    for (i in 1 until dto.numReps) {
        // Before each further repetition, the last entry gets the workout's recovery time. Each
        // repetition appends its own copies. An empty workoutSets with numReps above 1 makes last()
        // throw NoSuchElementException.
        workoutList.last().recoverTime = dto.recoveryTime
        workoutList.addAll(dto.workoutSets.map { it.copy() })
    }

    // The numbering runs over the whole expanded list, so orderInWorkout is the position across
    // all repetitions, not within one.
    workoutList.forEachIndexed { i, workoutSet ->
        workoutSet.orderInWorkout = i
    }

    // Add the preparation exercise to the start of the list if needed
    getPreparationSet(context)
        ?.let { workoutList.add(0, it) }

    // The preparation set is inserted after numbering, so it is not renumbered, and each later
    // entry's orderInWorkout is one less than its list index.
    return workoutList
}

/**
 * Uses the identity hash, so an overridden hashCode does not change the result; toDebugString
 * builds on this.
 */
fun identityHexString(o: Any) = Integer.toHexString(System.identityHashCode(o))!!

/**
 * Returns null instead of throwing for empty text, non-numeric text or a number outside the Int
 * range.
 */
fun getIntText(text: EditText): Int? = try {
    text.text.toString().toInt()
} catch (e: NumberFormatException) {
    null
}

/**
 * For Int::class this gives the primitive int class.
 */
fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> = kClass.java

/**
 * Unlike getJavaClass, this gives the boxed class for primitive types, such as Integer for
 * Int::class.
 */
fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> = kClass.javaObjectType

/**
 * Reads the default shared preferences. The preparation set is on unless that preference is stored
 * as false.
 */
fun getPreparationSet(context: Context): WorkoutSetDTO? {
    val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    if (prefs.getBoolean(context.getString(R.string.key_preparation_set_enabled), true)
    ) {
        val prepType = ExerciseTypeDTO(
            null,
            context.getString(R.string.get_ready),
            "icon_heart_pulse",
            "#FF000000"
        )
        // The time is kept as a string preference, with "5" used when the key is absent, so a
        // stored non-numeric value makes toInt throw NumberFormatException.
        val prepTime = prefs.getString(context.getString(R.string.key_preparation_set_time), "5")!!.toInt()

        // The preparation time is the work time, with rest 0, one repetition and recovery 0.
        return WorkoutSetDTO(prepType, prepTime, 0, 1, 0)
    }
    return null
}

/**
 * The context's CoroutineExceptionHandler takes the exception if there is one. If that handler
 * throws, both throwables are merged and given to the library fallback, and with no handler the
 * exception goes straight to the fallback.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        handleCoroutineExceptionImpl(context, mergeExceptions(exception, t))
        return
    }
    handleCoroutineExceptionImpl(context, exception)
}

/**
 * If the handler rethrew the very same object, it is returned as it is. Otherwise a new
 * RuntimeException takes the handler's failure as its cause and the original as a suppressed
 * exception, so neither is lost.
 */
fun mergeExceptions(t1: Throwable, t2: Throwable): Throwable {
    if (t1 === t2) return t1
    val t = RuntimeException("Exception while trying to handle coroutine exception", t2)
    addSuppressed(t, t1)
    return t
}

fun addSuppressed(t1: Throwable, t2: Throwable) {
    t1.addSuppressed(t2)
}

/**
 * Does nothing when no view has focus. HIDE_NOT_ALWAYS keeps the keyboard up if it was shown with
 * SHOW_FORCED.
 */
fun hideKeyboard(activity: Activity) {
    val imm: InputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Find the currently focused view, so we can grab the correct window token from it.
    val view = activity.currentFocus

    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Only ProUpgrade entities are stored; any other BaseEntity falls through the when and is skipped.
 */
fun insertEntitlements(dao: ProUpgradeDao, vararg entitlements: BaseEntity) {
    entitlements.forEach {
        when (it) {
            is ProUpgrade -> dao.insert(it)
        }
    }
}

/**
 * Each purchase is wrapped in a PurchaseHolder and inserted with its own call.
 */
fun insertPurchases(dao: PurchaseDao, vararg purchases: Purchase) {
    purchases.forEach { dao.insert(PurchaseHolder(it)) }
}

fun addIntTextListener(text: EditText, listener: InverseBindingListener) {
    text.addTextChangedListener(IntTextWatcher(listener))
}

/**
 * Only a ContinuationImpl can be intercepted, which yields the dispatcher-wrapped continuation;
 * any other continuation is returned unchanged.
 */
fun <T> intercept(continuation: Continuation<T>): Continuation<T> {
    return ((continuation as? ContinuationImpl)?.intercepted() ?: continuation) as Continuation<T>
}

/**
 * With the defaults, the handler runs only on final completion, not on cancelling, and runs at
 * once if the job is already complete.
 */
fun Job.invokeOnCompletionHandler(
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: CompletionHandler
): DisposableHandle {
    return invokeOnCompletion(onCancelling, invokeImmediately, handler)
}

fun isOne(i: Int) = i == 1

/**
 * Also true for Unicode space characters such as the no-break space, which Character.isWhitespace
 * excludes.
 */
fun isWhitespaceChar(c: Char): Boolean =
    Character.isWhitespace(c) || Character.isSpaceChar(c)

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, start, block)

fun <T> createLazy(initializer: () -> T) = lazy(initializer)

fun <T> singletonListOf(o: T) = Collections.singletonList(o)

/**
 * Gives a hash-map capacity that holds i entries without resizing at load factor 0.75. Example: i
 * = 12 gives 12 / 0.75 + 1 = 17. Counts below 3 get i + 1, negatives pass through, and counts of
 * 1073741824 or more become Int.MAX_VALUE.
 */
fun calculateInitialCapacity(i: Int): Int = when {
    i < 0 -> i
    i < 3 -> i + 1
    i < 1073741824 -> (i / 0.75f + 1f).toInt()
    else -> Int.MAX_VALUE
}

/**
 * Kotlin's % keeps the sign of i, so a negative remainder is shifted by n. Example: i = -7, n = 3
 * gives -1, then 2. An n of zero throws ArithmeticException.
 */
fun positiveMod(i: Int, n: Int): Int {
    val mod = i % n
    return if (mod < 0) mod + n else mod
}

/**
 * nextInt(from, until) excludes its upper bound, so last + 1 is used. When last is Int.MAX_VALUE
 * that would overflow, so the range is shifted down by one and the result back up; for example,
 * 5..Int.MAX_VALUE draws from 4 until Int.MAX_VALUE, then adds 1. The full Int range falls through
 * to plain nextInt().
 */
fun Random.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    return when {
        range.last < Int.MAX_VALUE -> nextInt(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> nextInt(range.first - 1, range.last) + 1
        else -> nextInt()
    }
}

/**
 * The comparison is case-sensitive, and every method other than GET and HEAD counts as needing a
 * body.
 */
fun requiresRequestBody(method: String) = method != "GET" && method != "HEAD"

/**
 * Folding adds each element of addition in turn, so an element whose key is already in context
 * replaces it; an empty addition skips the fold.
 */
fun plusContext(context: CoroutineContext, addition: CoroutineContext): CoroutineContext {
    return if (addition === EmptyCoroutineContext) context else addition.fold(
        context,
        CoroutineContext::plus
    )
}

/**
 * Blocks the calling thread until block finishes.
 */
fun <T> runBlockingCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T = runBlocking(context, block)

/**
 * Every scope gets a Job, so it can be cancelled as a whole; a context without one gets a new Job
 * with no parent.
 */
fun createScope(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[Job] != null) context else context + createJob())

/**
 * navigate throws IllegalArgumentException when the destination cannot be reached from the current
 * one; that case is logged at debug level and the navigation is dropped.
 */
fun NavController.navigateToDestination(@IdRes destination: Int) {
    try {
        this.navigate(destination)
    } catch (e: IllegalArgumentException) {
        Timber.d(e)
    }
}

fun createJob(parent: Job? = null): Job = Job(parent)

/**
 * Same handling as navigateToDestination, but for generated NavDirections.
 */
fun NavController.navigateToAction(action: NavDirections) {
    try {
        this.navigate(action)
    } catch (e: IllegalArgumentException) {
        Timber.d(e)
    }
}

/**
 * A null color leaves the view unchanged; a malformed hex string makes Color.parseColor throw
 * IllegalArgumentException.
 */
fun setBackgroundColorByHex(view: CircularIconImageView, colorHex: String?) {
    colorHex?.let { view.setColor(Color.parseColor(it)) }
}

fun <T> asList(os: Array<out T>): List<T> = os.asList()

/**
 * A null name passes null to setIcon, while an unknown name passes 0, which is what getIdentifier
 * returns when nothing matches.
 */
fun setIconByName(view: CircularIconImageView, iconName: String?) {
    view.setIcon(iconName?.let { getDrawableId(it, view.context) })
}

/**
 * constrainOnce makes a second iteration throw IllegalStateException, because the iterator cannot
 * be restarted.
 */
fun <T> toSequence(iterator: Iterator<T>): Sequence<T> = Sequence { iterator }.constrainOnce()

/**
 * Writes only when the parsed text differs from value, so text that already shows the value is not
 * set again and text watchers are not fired again. A null value clears the field.
 */
fun setIntText(text: EditText, value: Int?) {
    if (getIntText(text) != value) text.setText(value?.toString())
}

/**
 * Has no effect when the context holds no Job.
 */
fun cancelScope(context: CoroutineContext, cause: CancellationException? = null) {
    context[Job]?.cancel(cause)
}

/**
 * Throws the job's CancellationException once the job is no longer active; a context without a Job
 * never throws.
 */
fun checkCompletion(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive) throw job.getCancellationException()
}

/**
 * Builds the coroutine unbound, binds it to the context's dispatcher through intercept, then
 * starts it with Unit in a cancellable way. An exception while creating or dispatching is
 * delivered to completion as a failure instead of reaching the caller.
 */
fun <R, T> startCoroutineCancellable(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    try {
        intercept(createCoroutineUninterceptedOrReturn(block, receiver, completion))
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Gives the exact size for collections and the default for other iterables, which could only be
 * counted by iterating them.
 */
fun <T> collectionSizeOrDefault(iterable: Iterable<T>, default: Int): Int =
    if (iterable is Collection<T>) iterable.size else default

/**
 * An unset or unreadable property returns the default without any range check. A set value that is
 * not a Long, or lies outside minValue..maxValue, throws IllegalStateException through error.
 */
fun getSystemLongRangeProperty(
    propertyName: String,
    default: Long,
    minValue: Long,
    maxValue: Long
): Long {
    val value = getSystemProperty(propertyName) ?: return default
    val parsed = value.toLongOrNull() ?: error("System property '$propertyName' has unrecognized value '$value'")
    if (parsed !in minValue..maxValue) error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
    return parsed
}

/**
 * Copies src[startIndex until endIndex] into dest from destOffset and returns dest; indices out of
 * range throw.
 */
fun <T> copyInto(
    src: Array<out T>,
    dest: Array<T>,
    destOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = src.size
): Array<T> {
    src.copyInto(dest, destOffset, startIndex, endIndex)
    return dest
}

/**
 * A SecurityException on access is treated like an unset property.
 */
fun getSystemProperty(propertyName: String): String? {
    return try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }
}

/**
 * toBoolean is true only for "true" in any letter case; any other set value, including "1", gives
 * false.
 */
fun getSystemBooleanProperty(propertyName: String, default: Boolean): Boolean {
    val prop = getSystemProperty(propertyName) ?: return default
    return prop.toBoolean()
}

/**
 * Builds the failure form that Result stores internally; throwOnFailure rethrows its exception.
 */
fun createFailure(exception: Throwable): Any {
    return Result.Failure(exception)
}

/**
 * The bounds default to 1..Int.MAX_VALUE, so zero or a negative value throws unless the caller
 * widens them. The check stays within Int bounds, so toInt cannot truncate.
 */
fun getSystemIntProperty(
    propertyName: String,
    default: Int,
    minValue: Int = 1,
    maxValue: Int = Int.MAX_VALUE
): Int {
    return getSystemLongRangeProperty(
        propertyName,
        default.toLong(),
        minValue.toLong(),
        maxValue.toLong()
    ).toInt()
}

/**
 * An id of -1 is treated as a row that already exists, so the value is updated and its own id
 * returned. A DAO that is not an ExerciseTypeDaoImpl makes the cast throw ClassCastException.
 */
suspend fun insertOrUpdateExerciseType(dao: ExerciseTypeDao, value: ExerciseType): Long {
    val id = dao.insertAndGetId(value)
    return if (id == -1L) {
        (dao as ExerciseTypeDaoImpl).update(value)
        value.id
    } else {
        id
    }
}

fun getSystemLongProperty(propertyName: String, default: Long, minValue: Long = 1L, maxValue: Long = Long.MAX_VALUE): Long {
    return getSystemLongRangeProperty(propertyName, default, minValue, maxValue)
}

/**
 * The workout is inserted first because its new id has to be written into each set's workoutId
 * before the sets are inserted. The sets passed in are changed in place.
 */
suspend fun insertWorkoutWithSets(dao: WorkoutDao, workout: Workout, sets: List<WorkoutSet>): Long {
    val workoutId = dao.insertWorkout(workout)

    sets.forEach {
        it.workoutId = workoutId
    }

    dao.insertSets(sets)

    return workoutId
}

/**
 * A negative count takes from the end: takeN(listOf(1, 2, 3), -2) gives [2, 3].
 */
fun <T> takeN(list: List<T>, i: Int) =
    if (i < 0) list.takeLast(-i) else list.take(i)

/**
 * A dispatcher that implements Delay schedules the resume; otherwise the library default delay
 * does. Cancelling the coroutine resumes it early with CancellationException.
 */
suspend fun delayCoroutine(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        (cont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, cont)
    }
}

fun exerciseTypeToDTO(exerciseType: ExerciseType) =
    ExerciseTypeDTO(
        exerciseType.id,
        exerciseType.name,
        exerciseType.iconName,
        exerciseType.colorHex
    )

/**
 * Set DTOs are sorted with OrderComparator after mapping, so their order comes from the
 * comparator, not from the order of workoutSets.
 */
fun workoutToDTO(workoutWithSets: WorkoutWithSets) =
    WorkoutDTO(
        workoutWithSets.workout.id, workoutWithSets.workout.name, workoutWithSets.workoutSets
            .map { item ->
                WorkoutSetDTO(
                    exerciseTypeToDTO(item.exerciseType),
                    item.workoutSet.workTime,
                    item.workoutSet.restTime,
                    item.workoutSet.numReps,
                    item.workoutSet.recoverTime,
                    item.workoutSet.orderInWorkout
                )
            }.sortedWith(OrderComparator())
            .toMutableList(),
        workoutWithSets.workout.numReps,
        workoutWithSets.workout.recoveryTime
    )

/**
 * A DispatchedContinuation uses its own toString. Any other continuation gets its toString plus
 * the identity hash, or the class name if toString throws.
 */
fun Continuation<*>.toDebugString(): String = when (this) {
    is DispatchedContinuation<*> -> toString()
    else -> runCatching { "$this@${identityHexString(this)}" }
        .getOrElse { "${javaClass.name}@${identityHexString(this)}" }
}

/**
 * A null id becomes 0. Name, iconName and colorHex must be set, or !! throws NullPointerException.
 */
fun exerciseTypeToEntity(dto: ExerciseTypeDTO) =
    ExerciseType(
        dto.id ?: 0,
        dto.name!!,
        dto.iconName!!,
        dto.colorHex!!
    )

fun classSimpleName(o: Any): String = o.javaClass.simpleName

/**
 * Takes a Sequence despite its name, iterates it once and returns a read-only copy.
 */
fun <T> iteratorToList(sequence: Sequence<T>): List<T> {
    val destination = ArrayList<T>()
    for (element in sequence) destination.add(element)
    return destination.toList()
}

fun parseColor(colorHex: String) = Color.parseColor(colorHex)

/**
 * Success passes its value through; failure becomes CompletedExceptionally, the state form
 * coroutine internals use for a failed result.
 */
fun <T> recoverResult(result: Result<T>): Any? =
    result.fold({ it }, { CompletedExceptionally(it) })

fun workoutToEntity(dto: WorkoutDTO) =
    Workout(
        dto.id,
        dto.name,
        dto.numReps,
        dto.recoveryTime
    )

/**
 * Looks up a drawable by name in the app's own package and returns 0 when none matches.
 */
fun getDrawableId(iconName: String, context: Context) =
    context.resources.getIdentifier(iconName, "drawable", context.packageName)

/**
 * Totals one play-through: each set counts work plus rest per repetition minus the final rest, and
 * its recovery unless it is the last set. Example: one set of work 20, rest 10, numReps 3, with
 * workout numReps 2 and recoveryTime 60: 30 * 3 - 10 = 80, then (80 + 60) * 2 - 60 = 220. The
 * preparation set is not counted, and a null set field throws at !!.
 */
fun getDuration(dto: WorkoutDTO): Int {
    var duration = 0

    dto.workoutSets.forEachIndexed { i, set ->
        duration += (set.workTime!! + set.restTime!!) * set.numReps!!
        duration -= set.restTime!!

        if (i != dto.workoutSets.size - 1) {
            duration += set.recoverTime!!
        }
    }

    val recoveryTime = dto.recoveryTime
    // Adding and then subtracting recoveryTime counts it numReps - 1 times, only between
    // repetitions.
    duration = (duration + recoveryTime) * dto.numReps - recoveryTime

    return duration
}

/**
 * Only a ScopeCoroutine holds the continuation needed to rebuild the stack trace; any other
 * coroutine gets the exception back unchanged.
 */
fun tryRecover(coroutine: AbstractCoroutine<*>, exception: Throwable): Throwable {
    val uCont = (coroutine as? ScopeCoroutine<*>)?.uCont ?: return exception
    return recoverStackTrace(exception, uCont)
}

/**
 * formatElapsedTime takes seconds, so 220 becomes "03:40".
 */
fun getFormattedDuration(dto: WorkoutDTO): String {
    return DateUtils.formatElapsedTime(getDuration(dto).toLong())
}

suspend fun <T> withContextScope(context: CoroutineContext, block: suspend CoroutineScope.() -> T) = withContext(context, block)

fun <T> singletonSet(o: T) = Collections.singleton(o)

fun cancelJob(job: Job, cause: CancellationException? = null) {
    job.cancel(cause)
}

/**
 * Lists with fewer than two elements are left alone without calling the sort.
 */
fun <T> sortList(list: MutableList<T>, comparator: Comparator<in T>) {
    if (list.size > 1) Collections.sort(list, comparator)
}

fun <T> sortArray(array: Array<out T>, comparator: Comparator<in T>) {
    if (array.size > 1) java.util.Arrays.sort(array, comparator)
}

/**
 * Accepts only radices from Character.MIN_RADIX to Character.MAX_RADIX (2 to 36) and throws
 * IllegalArgumentException for anything else.
 */
fun checkRadix(radix: Int): Int {
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
        "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
    }
    return radix
}

/**
 * A null sorts before any non-null value, and two nulls compare as equal.
 */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?) =
    compareValues(a, b)

/**
 * The returned continuation runs block on receiver when resumed with Unit and reports to
 * completion; it is not yet bound to a dispatcher.
 */
fun <R, T> createCoroutineUninterceptedOrReturn(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    return block.createCoroutineUnintercepted(receiver, completion)
}

/**
 * Rethrows the stored exception when given the failure form built by createFailure; any other
 * value passes.
 */
fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

/**
 * Registers a handler that disposes handle if the continuation is cancelled, so whatever the
 * handle holds is released.
 */
fun disposeOnCancellation(cancellable: CancellableContinuation<*>, handle: DisposableHandle) =
    cancellable.invokeOnCancellation(DisposeOnCancel(handle).asHandler)

/**
 * Both upper- and lower-case forms are compared, since some characters match in only one of the
 * two.
 */
fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean =
    if (a == b) {
        true
    } else if (!ignoreCase) {
        false
    } else {
        a.uppercaseChar() == b.uppercaseChar() || a.lowercaseChar() == b.lowercaseChar()
    }

/**
 * A single element is folded by applying operation once to initial and ctx.
 */
fun <S, R> foldContext(ctx: ThreadContextElement<S>, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(initial, ctx)
}

/**
 * The returned dispatcher hands each dispatched block to this executor.
 */
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher = ExecutorCoroutineDispatcherImpl(this)
