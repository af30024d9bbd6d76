// Stand-in for the Pix picker's coroutine that sends a Back press to its event bus
// (listen.ListenCheckListener), under the name PickMediaActivity uses.
package listen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckListenJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ListenCheckListener bus;

    /**
     * The completion is ignored: invoke calls the bus directly and returns Unit, never suspending.
     */
    public CheckListenJob(ListenCheckListener bus, Continuation<? super Unit> completion) {
        this.bus = bus;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        bus.onBackPressedEvent();
        return Unit.INSTANCE;
    }
}
