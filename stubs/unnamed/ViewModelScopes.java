package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for androidx's {@code viewModelScope} extension: the view model's own coroutine scope.
 */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope viewModelScope(BaseViewModel viewModel) {
        return viewModel.getViewModelScope();
    }
}
