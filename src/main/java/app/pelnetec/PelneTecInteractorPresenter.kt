package app.pelnetec

/** The presenter side the meal photo interactor talks to. */
interface PelneTecInteractorPresenter
