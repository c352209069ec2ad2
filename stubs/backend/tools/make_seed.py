#!/usr/bin/env python3
"""Builds the backend stand-in's seed (src/main/resources/backend/) from the hand-written files in
seed/: each record of a typed collection gets every non-null field its app model declares (so the
app's Gson models never meet a missing non-null value), and templates.json holds such a complete
empty record per type, which the server lays under records it creates at run time.
Run after changing seed/ or the app's models:  python3 stubs/backend/tools/make_seed.py
"""
import json, os, sys

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.abspath(os.path.join(HERE, '..', '..', '..'))
sys.path.insert(0, HERE)
import kotlin_models as km

SRC = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'renrovio', 'selldo')
SEED = os.path.join(HERE, '..', 'seed')
OUT = os.path.join(HERE, '..', 'src', 'main', 'resources', 'backend')

# collection or document in seed/*.json -> app model type of each record (None: kept as written)
TYPES = {
    'constants': 'Constants',
    'inventory_constants': 'InventoryConstantResponse',
    'client': 'Constants.Client',
    'teams': 'Constants.Team',
    'leads': 'LeadDetailBasicResponse',
    'notes': 'Note',
    'calls': 'CallModel',
    'emails': 'Email',
    'smses': 'Sms',
    'whatsapps': 'Whatsapp',
    'feeds': 'Feed',
    'site_visits': 'SiteVisitModel.SiteVisit',
    'tasks': 'TaskListResponse.TaskDetail',
    'email_templates': 'EmailTemplateDetailResponse',
    'projects': 'InventoryProjectDetailResponse',
    'developers': 'InventoryDeveloperListResponse',
    'project_towers': 'InventoryProjectTowerDetailResponse',
    'unit_configurations': 'InventoryUnitConfigurationListResponse',
    'project_units': 'InventoryDetailResponse',
}

# run-time templates: name -> app model type
TEMPLATES = {
    'current_user': 'Constants.CurrentUser',
    'user_model': 'UserModel',
    'firebase_user': 'FirebaseTokenResponse',
    'lead': 'LeadDetailBasicResponse',
    'note': 'Note',
    'call': 'CallModel',
    'email': 'Email',
    'sms': 'Sms',
    'whatsapp': 'Whatsapp',
    'feed': 'Feed',
    'site_visit': 'SiteVisitModel.SiteVisit',
    'task': 'TaskListResponse.TaskDetail',
    'project': 'InventoryProjectDetailResponse',
    'developer': 'InventoryDeveloperListResponse',
    'project_tower': 'InventoryProjectTowerDetailResponse',
    'unit_configuration': 'InventoryUnitConfigurationListResponse',
    'project_unit': 'InventoryDetailResponse',
}


def main():
    km.load(SRC)
    os.makedirs(OUT, exist_ok=True)
    names = []
    for f in sorted(os.listdir(SEED)):
        if not f.endswith('.json'):
            continue
        data = json.load(open(os.path.join(SEED, f), encoding='utf-8'))
        for key, value in data.items():
            typ = TYPES.get(key)
            if typ is None or km.resolve(typ, '') is None:
                continue
            if isinstance(value, list):
                data[key] = [km.complete(typ, v, '', []) for v in value]
            else:
                data[key] = km.complete(typ, value, '', [])
        json.dump(data, open(os.path.join(OUT, f), 'w', encoding='utf-8'), indent=1, ensure_ascii=False)
        names.append(f)
    templates = {}
    for name, typ in TEMPLATES.items():
        if km.resolve(typ, '') is not None:
            templates[name] = km.complete(typ, None, '', [])
    json.dump({'templates': templates}, open(os.path.join(OUT, 'templates.json'), 'w', encoding='utf-8'), indent=1, ensure_ascii=False)
    names.append('templates.json')
    open(os.path.join(OUT, 'seed-files.txt'), 'w').write('\n'.join(names) + '\n')
    print('wrote', ', '.join(names), 'to', os.path.relpath(OUT, ROOT))


if __name__ == '__main__':
    main()
