package proactive

/** The proactive-messaging part of the messaging kit, as the kit's DI hands it around. */
interface ProactiveMessagingModule
