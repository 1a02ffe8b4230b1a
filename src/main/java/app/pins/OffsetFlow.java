/*
 * Wraps an upstream flow so that collecting it sends every upstream value through a
 * SettingsFlowMapper built around the downstream collector, with the mapper variant chosen by a
 * fixed offset. Collection is a single delegation: collect builds one mapper, hands it to
 * upstream.collect along with the caller's continuation, and translates the result. No state is
 * kept between collections beyond the two final fields, so the same instance can be collected
 * repeatedly and each time gets a new mapper of the same variant.
 */
package app.pins;

import app.settings.flow.SettingsFlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OffsetFlow implements Flow {
  /**
   * Chooses the mapper variant; because it is final, one instance picks the same variant on every
   * collect.
   */
  public final int offset;
  /**
   * Flow whose values feed the mapper; it is collected once per call to collect.
   */
  public final Flow upstream;

  public OffsetFlow(Flow upstream, int offset) {
    this.offset = offset;
    this.upstream = upstream;
  }

  // Each offset wraps the collector in the mapper variant numbered offset + 2 (26 and above share 28).
  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Offsets 0 to 25 each have their own case; everything else, negative values included, falls
    // to default. For example offset 5 takes case 5 and builds variant 7, while offset -3 or 40
    // both end up with variant 28.
    switch (offset) {
      case 0:
        {
          // A new mapper is built on each call, so two concurrent or successive collections never
          // share one mapper object.
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 2);
          // The caller's continuation is passed straight through, so when upstream suspends it
          // resumes the caller directly; OffsetFlow has no suspension record of its own.
          Object result = upstream.collect(mapper, continuation);
          // COROUTINE_SUSPENDED must be returned unchanged so the caller knows to suspend; any
          // other result means upstream finished, and its value is dropped in favour of Unit, the
          // normal result of collect.
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 1:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 3);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 2:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 4);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 3:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 5);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 4:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 6);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 5:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 7);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 6:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 8);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 7:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 9);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      // Every numbered case differs only in the variant number passed to the mapper; the upstream
      // call and the result handling are identical, so a change to either must be made in all of
      // them and in default.
      case 8:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 10);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 9:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 11);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 10:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 12);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 11:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 13);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 12:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 14);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 13:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 15);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 14:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 16);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 15:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 17);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      // Variant numbers are consecutive with no gaps, so case 16 here builds variant 18 and case
      // 17 below builds 19.
      case 16:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 18);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 17:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 19);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 18:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 20);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 19:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 21);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 20:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 22);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 21:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 23);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 22:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 24);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 23:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 25);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      case 24:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 26);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      // Last numbered case: offset 25 is the highest offset with its own variant, 27.
      case 25:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 27);
          Object result = upstream.collect(mapper, continuation);
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
      // Catch-all for every offset outside 0 to 25, negative ones included; offset 26 lands on 26
      // + 2 = 28 anyway, but offsets such as 27 or -1 get 28 as well.
      default:
        {
          SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 28);
          Object result = upstream.collect(mapper, continuation);
          // Same suspension handling as the numbered cases: the marker passes through, and a
          // finished collection reports Unit.
          return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
  }
}
