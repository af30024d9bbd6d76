/*
 * Supplies ViewModelProvider with ChatViewModel instances that all share one repository.
 */
package app.chat3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ChatViewModelFactory implements ViewModelProvider.Factory {
    public final ChatRepository repository;

    public ChatViewModelFactory(ChatRepository repository){
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; asking for any other class fails with ClassCastException where
        // the caller assigns the result.
        return (T) new ChatViewModel(repository);
    }
}
