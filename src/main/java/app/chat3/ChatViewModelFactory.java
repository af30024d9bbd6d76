package app.chat3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z0_2;

public final class ChatViewModelFactory extends z0_2 {
    public final ChatRepository repository;

    public ChatViewModelFactory(ChatRepository repository){
        this.repository = repository;
    }

    /**
     * modelClass is ignored, and every request gets a new ChatViewModel on the same repository.
     */
    @Override
    public final ViewModel a(Class modelClass) {
        return new ChatViewModel(repository);
    }
}
