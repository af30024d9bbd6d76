/*
 * Builds the view model on the first read of value and caches it: the factory producer runs first,
 * then the store producer. Both go with empty extras to StatusTextBinding, whose get receives the
 * Java class.
 */
package androidx.lifecycle

import app.support.StatusTextBinding
import extras.ViewModelExtras
import kotlin.reflect.KClass

public class ViewModelLazy<VM : ViewModel> public constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private val extrasProducer: () -> ViewModelExtras = { ViewModelExtras.Empty }
    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel = cached
            // Later reads return the cached instance without calling either producer again.
            if (viewModel == null) {
                val factory = factoryProducer.invoke()
                val store = storeProducer.invoke()
                viewModel = StatusTextBinding(store, factory, extrasProducer.invoke()).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
