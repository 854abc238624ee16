/*
 * Factory that builds a signal-generation task. It asks the task factory for a GENERATE_SIGNALS
 * task over the request's input, sets the SignalStore as the task's callable, and applies a
 * timeout in seconds read from a flag. Each get call reads all three providers and builds a new
 * task.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzdqz;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class SignalsProvider implements Factory {
    public final Provider<TaskGraph> builderProvider;
    public final Provider<SignalStore> signalStoreProvider;
    public final Provider<RequestInfo> configProvider;

    public SignalsProvider(Provider<TaskGraph> builderProvider, Provider<SignalStore> signalStoreProvider,
            Provider<RequestInfo> configProvider) {
        this.builderProvider = builderProvider;
        this.signalStoreProvider = signalStoreProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        TaskFactory taskFactory = this.builderProvider.get();
        SignalStore signalStore = this.signalStoreProvider.get();
        RequestInfo requestInfo = this.configProvider.get();
        TaskBuilder builder = taskFactory.newTask(zzdqz.GENERATE_SIGNALS, requestInfo.getInput()).withCallable(signalStore);
        Flag<Integer> flag = Flags.SIGNALS_TIMEOUT_SECONDS;
        Task task = builder.withTimeout(FlagConfig.getInstance().getValue(flag).intValue(), TimeUnit.SECONDS).build();
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        // The built Task is cast to ListenableTask, and a Task of any other type throws
        // ClassCastException.
        return (ListenableTask) task;
    }
}
