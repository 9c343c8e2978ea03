package app.messaging;

public final class MessagingViewProvider implements xi.c_2 {
    public final rj.a_2<ItemSpacing> configProvider;
    public final rj.a_2<wm.a_2> attachmentProvider;
    public final rj.a_2<vm.m_2> eventSinkProvider;
    public final rj.a_2<zendesk.classic.messaging.c_2> messagingProvider;
    public final rj.a_2<CellOptions> optionsProvider;
    public final rj.a_2<CellDecorator> decoratorProvider;
    public final rj.a_2<Boolean> flagProvider;

    public MessagingViewProvider(rj.a_2 provider, rj.a_2 provider2, rj.a_2 provider3, rj.a_2 provider4, rj.a_2 provider5, xi.f_2 flag) {
        CellDecoratorFactory decoratorFactory = CellDecoratorFactory.InstanceHolder.INSTANCE;
        this.configProvider = provider;
        this.attachmentProvider = provider2;
        this.eventSinkProvider = provider3;
        this.messagingProvider = provider4;
        this.optionsProvider = provider5;
        // The decorator comes from the CellDecoratorFactory singleton rather than from a
        // constructor argument.
        this.decoratorProvider = decoratorFactory;
        this.flagProvider = flag;
    }

    @Override
    public final Object get() {
        // Each provider is queried at call time; the flag is unboxed, so a null Boolean from
        // flagProvider throws NullPointerException.
        return new zendesk.classic.messaging.ui.c_2(this.configProvider.get(), this.attachmentProvider.get(), this.eventSinkProvider.get(), this.messagingProvider.get(), this.optionsProvider.get(), this.decoratorProvider.get(), this.flagProvider.get().booleanValue());
    }
}
